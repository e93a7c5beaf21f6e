package com.minevo.mobile.feature.dressupmall.listener

import com.minevo.mobile.feature.dressupmall.home.DressUpType

/**
 * Position -1 means nothing is selected, which matches DressUpSelection.hasPosition returning
 * false.
 */
interface OnDressUpTypeClickListener {

    /**
     * 装扮其他类型的选中
     * @param type 类型
     * @param position 位置，-1表示没有选中
     */
    fun onTypeClick(type: DressUpType, position: Int)
}
