/*
 * Remembers the list type and index of the one selected product; -1 means none.
 */
package com.minevo.mobile.feature.dressupmall.home

internal class DressUpSelection {
    /**
     * 其他类型
     */
    var type: DressUpType? = null

    /**
     * 选中的位置
     */
    var position = -1

    fun hasPosition() = position > -1

    fun isCustomType() = (type == CustomDressUpType)
}
