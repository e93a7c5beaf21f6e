/*
 * Coroutine exception handler for billing work: logs the context and exception message under the
 * "google pay" tag and prints the stack trace, without rethrowing.
 */
package com.minevo.mobile.feature.me.wallet.activity

import com.qualerix.library_utils.log.LogUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BillingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtil.d("google pay", "coroutineContext $context, error msg : ${exception.message}")
        exception.printStackTrace()
    }
}
