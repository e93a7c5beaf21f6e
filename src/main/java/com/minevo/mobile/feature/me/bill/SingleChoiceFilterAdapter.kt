/*
 * Binder for Category items that keeps one category marked at a time. Clicking the marked item
 * does nothing, and clicking another one flips the old one off and the new one on.
 */
package com.minevo.mobile.feature.me.bill

import model.filter.Category
import ui.filter.FilterTextBinder

/**
 * 单选过滤器项
 */
class SingleChoiceFilterAdapter(
    lastPosition: Int
) : FilterTextBinder<Category>(lastPosition) {
    override fun onPositionClicked(position: Int) {
        if (getLastPosition() == position) {
            return
        }
        if (getLastPosition() != -1) {
            selectItem(getLastPosition())
        }
        selectItem(position)
        setLastPosition(position)
    }

    override fun getTitle(item: Category): String = item.name
    override fun isItemSelected(item: Category): Boolean = item.selected
    override fun onItemSelected(item: Category) {
        // Flips rather than sets, so onPositionClicked relies on the previous item being marked
        // and the new one not.
        item.selected = !item.selected
    }

    override fun isFilterItem(item: Any): Boolean {
        return item is Category
    }
}
