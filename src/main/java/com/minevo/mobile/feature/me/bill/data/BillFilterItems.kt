/*
 * Builds the item lists for the bill filter panel as flat, mixed lists in display order: a
 * FilterTitle heading, two QuickFilter entries, a second heading, then Category entries. Each call
 * creates a new list and resolves every label from string resources at that time. The lists are
 * typed List<Any>, so the consumer must tell item kinds apart by type. The Category codes are the
 * category codes that BillDescriptions keys its titles and icons on.
 */
package com.minevo.mobile.feature.me.bill.data

import com.blankj.utilcode.util.StringUtils
import com.minevo.mobile.R

import model.filter.Category
import model.filter.FilterTitle
import model.filter.QuickFilter

/**
 * The QuickFilter codes are 2 for expenses and 1 for income. Category uses codes 1 and 3–9, and
 * only the gift-record entry passes true as a third argument.
 */
fun getFilterItems(): List<Any> = mutableListOf<Any>().apply {
    add(FilterTitle(StringUtils.getString(R.string.s_1500_quick_filter)))
    add(QuickFilter(StringUtils.getString(R.string.s_1500_expenses), 2))
    add(QuickFilter(StringUtils.getString(R.string.s_1500_income), 1))
    add(FilterTitle(StringUtils.getString(R.string.s_1500_category)))
    add(Category(StringUtils.getString(R.string.s_1500_official_transacation), 4))
    add(Category(StringUtils.getString(R.string.s_1500_room_interactive), 5))
    add(Category(StringUtils.getString(R.string.s_1500_room_game), 6))
    add(Category(StringUtils.getString(R.string.s_1500_gift_record), 1, true))
    add(Category(StringUtils.getString(R.string.s_1500_return_record), 3))
    add(Category(StringUtils.getString(R.string.s_1500_event_reward), 7))
    add(Category(StringUtils.getString(R.string.s_1500_shopping), 8))
    add(Category(StringUtils.getString(R.string.s_1500_exchange), 9))
}

/**
 * Has the same quick filters, but the category codes are 10, 11 and 12. BillDescriptions gives
 * these the official-transaction, gift-record and exchange titles, the same texts as codes 4, 1
 * and 9.
 */
fun getRecordFilterItems(): List<Any> = mutableListOf<Any>().apply {
    add(FilterTitle(StringUtils.getString(R.string.s_1500_quick_filter)))
    add(QuickFilter(StringUtils.getString(R.string.s_1500_expenses), 2))
    add(QuickFilter(StringUtils.getString(R.string.s_1500_income), 1))
    add(FilterTitle(StringUtils.getString(R.string.s_1500_category)))
    add(Category(StringUtils.getString(R.string.s_1500_official_transacation), 10))
    add(Category(StringUtils.getString(R.string.s_1500_gift_record), 11, true))
    add(Category(StringUtils.getString(R.string.s_1500_exchange), 12))
}
