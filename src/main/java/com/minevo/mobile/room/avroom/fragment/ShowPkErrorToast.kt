/*
 * Shows the error's message in a short toast, passing it on even when null.
 */
package com.minevo.mobile.room.avroom.fragment

import com.blankj.utilcode.util.ToastUtils

val ShowPkErrorToast: suspend (Throwable) -> Unit = { ToastUtils.showShort(it.message) }
