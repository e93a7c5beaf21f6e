/*
 * Success callback that ignores the contents of the ServiceResult and always shows the
 * operate-successfully string resource as a long toast.
 */
package com.minevo.mobile.room.avroom.fragment

import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.minevo.mobile.R
import app.storage.ToastUtils2

private object UploadPublicScreenPicturesSuccess : (ServiceResult<Any>) -> Unit {
    override fun invoke(it: ServiceResult<Any>) {
        ToastUtils2.showLongToastRes(R.string.s_operate_successfully)
    }
}
