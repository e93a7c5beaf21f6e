/*
 * Callback that parses a success payload into an IMReportBean, logs it, and passes it on.
 */
package com.pelridor.xchat_framework.im;

import com.qualerix.library_utils.log.LogUtil;

public abstract class IMProCallBack extends IMCallBack{

    @Override
    public void onSuccess(String jsonStr) {
        // Parsed before the log call, so parse errors happen first.
        final IMReportBean imReportBean = new IMReportBean(jsonStr);
        LogUtil.d("request_info_im_onSuccess", jsonStr);
        onSuccessPro(imReportBean);
    }

    public abstract void onSuccessPro(IMReportBean imReportBean);
}
