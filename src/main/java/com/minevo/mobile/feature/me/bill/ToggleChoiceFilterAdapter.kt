/*
 * Binder for QuickFilter items that works as a single choice which can be cleared: clicking the
 * marked item again unmarks it and leaves the last position at -1.
 */
package com.minevo.mobile.feature.me.bill

import model.filter.QuickFilter
import ui.filter.FilterTextBinder

/**
 * 可取消选中的单选过滤器项
 */
class ToggleChoiceFilterAdapter : FilterTextBinder<QuickFilter>() {
    private var selecting = false

    override fun onPositionClicked(position: Int) {
        var position = position
        if (getLastPosition() != -1) {
            selecting = false
            selectItem(getLastPosition())
        }
        // Clicking a new item writes false to the old one and then true to the new one. Clicking
        // the marked one only writes false.
        if (getLastPosition() != position) {
            selecting = true
            selectItem(position)
        } else {
            position = -1
        }
        setLastPosition(position)
    }

    override fun getTitle(item: QuickFilter): String = item.name
    override fun isItemSelected(item: QuickFilter): Boolean = item.selected
    override fun onItemSelected(item: QuickFilter) {
        // Writes the flag set just before the call instead of flipping, so the result does not
        // depend on the item's current mark.
        item.selected = selecting
    }

    override fun isFilterItem(item: Any): Boolean {
        return item is QuickFilter
    }
}
