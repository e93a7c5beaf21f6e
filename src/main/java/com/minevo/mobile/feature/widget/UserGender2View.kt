/*
 * Shows a gender icon on a gradient background, chosen when gender is assigned: 2 selects the
 * female pair and every other value selects the male pair. The default of 1 is not applied until
 * gender is assigned.
 */
package com.minevo.mobile.feature.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.minevo.mobile.R

class UserGender2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var gender: Int = 1
        set(value) {
            if (value == 2) {
                setImageResource(R.mipmap.ic_sex_female)
                setBackgroundResource(R.drawable.shape_gender_female_gradient)
            } else {
                setImageResource(R.mipmap.ic_sex_male)
                setBackgroundResource(R.drawable.shape_gender_male_gradient)
            }
            field = value
        }
}
