package com.minevo.mobile.ui.dressupmall

import mallmodel.SyviNexProductItem

/**
 * Forwards the loaded list unchanged to the non-null successBlock.
 */
private class ElraLinRepositoryGetMallRideListData1(
    private val successBlock: ((pagingData: List<SyviNexProductItem>) -> Unit),
) : (pagingData: List<SyviNexProductItem>) -> Unit {
    override fun invoke(pagingData: List<SyviNexProductItem>) {
        successBlock(pagingData)
    }

}
