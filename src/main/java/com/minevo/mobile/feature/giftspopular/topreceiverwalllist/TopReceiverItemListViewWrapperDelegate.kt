/*
 * Lets the host receive the first loaded item's lightenLimit (0 when null) and lightenVal.
 */
package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

interface TopReceiverItemListViewWrapperDelegate {
    fun updateProgress(sumOf: Int, lightenVal: Int?)
}
