package com.minevo.mobile.feature.me.bill.module

import androidx.annotation.Keep
import com.minevo.mobile.feature.dressupmall.ElraLinUtil

@Keep
data class BillTotal(
    val income: Double,
    val expenses: Double
) {
    /**
     * Formatted anew on every read, not cached, via ElraLinUtil.numberFormat.
     */
    val incomeFormat: String
        get() = ElraLinUtil.numberFormat.format(income)

    val expensesFormat: String
        get() = ElraLinUtil.numberFormat.format(expenses)
}
