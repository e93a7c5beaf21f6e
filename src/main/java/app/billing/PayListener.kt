package app.billing

import app.order.SkuDetails2

interface PayListener {

    /**
     * errorCode is -1 when the caller leaves it out.
     */
    fun onPayError(errorCode: Int = -1, errorMsg: String?)

    fun onPayCancelled()

    fun onPaySuccess(orderId: String?, details: SkuDetails2)

    /**
     * onPayStart and onPayFinished are no-ops by default, so implementers override them only when
     * needed.
     */
    fun onPayStart() {}

    fun onPayFinished() {}

}
