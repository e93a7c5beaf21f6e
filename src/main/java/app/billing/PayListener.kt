package app.billing

import app.sku.SkuDetails2

interface PayListener {

    /**
     * errorCode is -1 when the caller leaves it out.
     */
    fun onPayError(errorCode: Int = -1, errorMsg: String?)

    fun onPayCancelled()

    fun onPaySuccess(orderId: String?, details: SkuDetails2)

    /**
     * A no-op by default, so implementers override it only when needed.
     */
    fun onPayStart() {}

    fun onPayFinished()

}
