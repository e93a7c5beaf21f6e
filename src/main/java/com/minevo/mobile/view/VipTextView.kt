/*
 * Sets the text color for a VIP level through VipExclusiveTextView, marks the view selected, then
 * sets its content.
 */
package com.minevo.mobile.view

import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.applyVipTextStyle(
    vipLevel: Int,
    content: String,
    defaultColor: Int
) {
    this.setTextColor(VipExclusiveTextView.colorForVipLevel(vipLevel, defaultColor))
    this.isSelected = true
    this.text = content
}
