/*
 * Holds bill income and expense totals and renders each as text through the shared numberFormat
 * formatter.
 */
package com.minevo.mobile.ui.me.bill.module

import androidx.annotation.Keep

import com.minevo.mobile.ui.dressupmall.numberFormat

@Keep
data class BillTotal(
    val income: Double,// 收入
    val expenses: Double // 支出
) {
    fun getExpensesFormat(): String {
        return numberFormat.format(this.expenses)
    }

    fun getIncomeFormat(): String {
        return numberFormat.format(this.income)
    }
}
