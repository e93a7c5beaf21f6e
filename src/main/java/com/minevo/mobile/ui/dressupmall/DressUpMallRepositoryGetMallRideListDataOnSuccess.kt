/*
 * Adapts a required list callback into a function object that forwards each list it receives
 * unchanged.
 */
package com.minevo.mobile.ui.dressupmall

import mallmodel.DressUpProductItem

private class DressUpMallRepositoryGetMallRideListDataOnSuccess(
    private val successBlock: ((pagingData: List<DressUpProductItem>) -> Unit),
) : (pagingData: List<DressUpProductItem>) -> Unit {
    override fun invoke(pagingData: List<DressUpProductItem>) {
        successBlock(pagingData)
    }

}
