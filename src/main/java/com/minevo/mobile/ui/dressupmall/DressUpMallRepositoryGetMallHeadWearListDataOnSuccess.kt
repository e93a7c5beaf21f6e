/*
 * Wraps an optional list callback as a function object. Invoking it forwards the list, or does
 * nothing when the callback is null.
 */
package com.minevo.mobile.ui.dressupmall

import mallmodel.DressUpProductItem

private class DressUpMallRepositoryGetMallHeadWearListDataOnSuccess(
    private val successBlock: ((pagingData: List<DressUpProductItem>) -> Unit)?,
) : (pagingData: List<DressUpProductItem>) -> Unit {
    override fun invoke(pagingData: List<DressUpProductItem>) {
        successBlock?.invoke(pagingData)
    }
}
