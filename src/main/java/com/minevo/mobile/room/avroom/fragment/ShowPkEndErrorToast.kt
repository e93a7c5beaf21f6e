/*
 * Shows the error's message in a short toast, and skips errors that have no message.
 */
package com.minevo.mobile.room.avroom.fragment

import com.blankj.utilcode.util.ToastUtils

val ShowPkEndErrorToast: suspend (Throwable) -> Unit = { it.message?.let { ToastUtils.showShort(it) } }
