/*
 * Shows a gender icon with an age label inside an inflated layout. The age text comes from
 * whichever of userBirth or userAge was assigned last, and assigning gender picks the icon and
 * background and makes the whole view visible.
 */
package com.minevo.mobile.feature.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelridor.xchat_core.utils.TimeUtils
import com.minevo.mobile.R

import java.util.Date

@SuppressLint("SetTextI18n")
class UserGenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var rootView = inflate(context, R.layout.user_gender_view, this)
    private var genderImageView: ImageView = rootView.findViewById(R.id.iv_gender)!!
    private var ageTextView: TextView = rootView.findViewById(R.id.age_text_view)!!
    private var genderRootView: View = rootView.findViewById(R.id.ll_gender_root)!!

    var userBirth: Long = 0
        set(value) {
            field = value
            // Treats the value as epoch milliseconds, wraps it in a Date and has TimeUtils convert
            // it to an age.
            ageTextView.text = TimeUtils.getAge(Date(value)).toString()
        }

    var userAge: Int = 0
        set(value) {
            field = value
            // Overwrites any age derived from userBirth.
            ageTextView.text = value.toString()
        }

    /**
     * 1代表男，2代表女
     */
    var gender: Int = 1
        set(value) {
            field = value
            // Only 1 selects male; any other value, including 0, selects female, the reverse of
            // UserGender2View, where only 2 selects female.
            if (value == 1) {
                genderImageView.setImageResource(R.mipmap.ic_me_sex_male)
                genderRootView.setBackgroundResource(R.drawable.shape_gender_male_gradient)
            } else {
                genderImageView.setImageResource(R.mipmap.ic_me_sex_female)
                genderRootView.setBackgroundResource(R.drawable.shape_gender_female_gradient)
            }
            visibility = View.VISIBLE
        }

    init {
        if (userBirth != 0L) {
            ageTextView.text = TimeUtils.getAge(Date(userBirth)).toString()
        }
    }

}
