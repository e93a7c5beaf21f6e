/*
 * Holds the send and purchase callbacks for the dress preview, each an empty lambda until
 * replaced.
 */
package com.minevo.mobile.ui.dressupmall.listener

/**
 * <pre>
 *      Description    : 预览的点击回调
 * </pre>
 */
class OnDressPreviewListener {

    var onSendListener: () -> Unit = { }
        set(value) {
            field = value
        }

    var onPurchaseListener: () -> Unit = { }
        set(value) {
            field = value
        }


}
