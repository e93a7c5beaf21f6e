/*
 * Holds a nullable list of Bill records; @Keep protects it from code shrinking.
 */
package com.minevo.mobile.feature.me.bill.module

import androidx.annotation.Keep

@Keep
data class AccountBill(
    val billList: List<Bill>?
)
