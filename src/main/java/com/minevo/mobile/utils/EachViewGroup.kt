/*
 * Calls the callback on each AppCompatRadioButton child of a RadioGroup and skips all other
 * children.
 */
package com.minevo.mobile.utils

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton

fun RadioGroup.eachViewGroup(
    rechargeRadioGroup: RadioGroup = this,
    each: (index: Int, view: AppCompatRadioButton) -> Unit
) {
    var index = 0
    for (i in 0 until rechargeRadioGroup.childCount) {
        val view = rechargeRadioGroup.getChildAt(i)
        if (view is AppCompatRadioButton) {
            each(index, view)
            // The index counts only radio buttons, so a divider child between buttons leaves no
            // gap in the numbering.
            index++
        }
    }
}
