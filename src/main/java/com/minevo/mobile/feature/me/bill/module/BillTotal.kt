/*
 * Carries income and expense totals as Doubles and exposes each as text through the shared
 * DressUpMallUtil.numberFormat formatter.
 */
package com.minevo.mobile.feature.me.bill.module

import androidx.annotation.Keep
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil

@Keep
data class BillTotal(
    val income: Double,
    val expenses: Double
) {
    /**
     * Formatted anew on every read, not cached, via DressUpMallUtil.numberFormat.
     */
    val incomeFormat: String
        get() = DressUpMallUtil.numberFormat.format(income)

    /**
     * Uses the same formatter as incomeFormat.
     */
    val expensesFormat: String
        get() = DressUpMallUtil.numberFormat.format(expenses)
}
