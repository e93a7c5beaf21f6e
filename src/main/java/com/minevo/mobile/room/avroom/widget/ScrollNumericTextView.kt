/*
 * A single-line white text view that counts to a new number over 800ms. ObjectAnimator drives the
 * number property, whose setter stores each value and shows it rounded.
 */
package com.minevo.mobile.room.avroom.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

class ScrollNumericTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLines(1)
        setTextColor(Color.WHITE)
        // Runs before mNumber's initializer below, while the field still holds its default 0f.
        this.animateTo(0f)
    }

    private var mNumber = 0f

    var number: Float
        get() = mNumber
        set(newValue) {
            mNumber = newValue
            text = newValue.formatNoDecimals()
        }

    fun animateTo(number: Float): ObjectAnimator? {
        val r = ObjectAnimator.ofFloat(this, "number", mNumber, number)
        r.duration = 800
        translationY = 0f
        val d = number - mNumber
        // Shows the signed difference first: going from 5 to 12 gives "+7.0". The animator's
        // setter calls then replace that text.
        text = if (d > 0f) "+$d" else d.toString()
        r.addListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(oa: Animator) {
                translationY = 0f
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                onAnimationEnd(animation)
            }
        })
        r.start()
        return r
    }
}
