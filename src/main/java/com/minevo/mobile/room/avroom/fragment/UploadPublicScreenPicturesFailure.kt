/*
 * Failure callback that shows the error's localized message as a long toast from any context.
 */
package com.minevo.mobile.room.avroom.fragment

import app.storage.ToastUtils2

private object UploadPublicScreenPicturesFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils2.showLongToastAnyContext(error.localizedMessage)
    }
}
