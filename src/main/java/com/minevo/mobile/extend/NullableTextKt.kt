/*
 * Null-safe non-empty check. Its contract lets the compiler smart-cast the receiver to non-null
 * after a true result.
 */
package com.minevo.mobile.extend

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}
