/*
 * Text view that owns a CompositeDisposable for callers to add subscriptions to; all of them are
 * disposed when the view detaches from the window.
 */
package com.minevo.mobile.room.dialog.roomuserinfo

import android.content.Context
import android.util.AttributeSet
import com.qualerix.androidx.widget.DrawableTextView
import io.reactivex.disposables.CompositeDisposable

class ReceivedGiftsQuoteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawableTextView(context, attrs) {
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.dispose()
    }
}
