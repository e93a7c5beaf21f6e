package com.minevo.mobile.ui.dressupmall

import mallmodel.SyviNexProductItem

/**
 * Forwards the loaded list unchanged. A null successBlock makes invoke do nothing.
 */
private class ElraLinRepositoryGetMallHeadWearListData1(
    private val successBlock: ((pagingData: List<SyviNexProductItem>) -> Unit)?,
) : (pagingData: List<SyviNexProductItem>) -> Unit {
    override fun invoke(pagingData: List<SyviNexProductItem>) {
        successBlock?.invoke(pagingData)
    }
}
