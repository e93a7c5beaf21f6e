package com.minevo.mobile.feature.dressupmall.listener

/**
 * 装饰类型选择
 */
interface OnStyleTypeListener {
    /**
     * 类型选择
     * @param styleType 类型
     */
    fun onStyleTypeSelected(styleType: Int)
}
