/*
 * Response body carrying one page's bills; the list itself may be null.
 */
package com.minevo.mobile.ui.me.bill.module

import androidx.annotation.Keep

@Keep
data class AccountBill(val billList: List<Bill>?)
