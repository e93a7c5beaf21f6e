package com.minevo.mobile.feature.dressupmall.listener

/**
 * 装扮类型的选择
 */
interface OnDressTypeSelectListener {
    /**
     * 装扮类型选择
     * @param type 装扮类型
     */
    fun onTypeSelected(type: Int)
}
