/*
 * Holds the confirmed quick filter and category positions; -1 means nothing is stored.
 */
package com.minevo.mobile.feature.me.bill

/**
 * 维护过滤器项选中状态
 */
class SelectionState {
    var firstPosition: Int = -1
    var secondPosition: Int = -1
    fun hasFirstPosition(): Boolean {
        return firstPosition != -1
    }

    fun hasSecondPosition(): Boolean {
        return secondPosition != -1
    }
}
