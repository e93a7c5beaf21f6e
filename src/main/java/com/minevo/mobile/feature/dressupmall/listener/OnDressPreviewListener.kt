/*
 * Preview dialog callbacks for sending and purchasing, both defaulting to no-ops.
 */
package com.minevo.mobile.feature.dressupmall.listener

class OnDressPreviewListener {
    /**
     * 赠送监听
     */
    var onSendListener: () -> Unit = {}

    /**
     * 立即购买监听
     */
    var onPurchaseListener: () -> Unit = {}
}
