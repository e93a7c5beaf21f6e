/*
 * Turns a raw success reply into an IMReportBean, logs the raw JSON, then passes the parsed bean
 * to onSuccessPro, which subclasses implement along with onError.
 */
package com.pelridor.xchat_core.im.base;

import com.qualerix.library_utils.log.LogUtil;

/**
 * IM 基础的封装回调, 用于解析 IM 的返回信息, 并抛出关键信息
 *
 */

public abstract class IMProCallBack extends IMCallBack {
    @Override
    public void onSuccess(String json) {
        IMReportBean imReportBean = new IMReportBean(json);
        LogUtil.d("request_info_im_onSuccess", json);
        onSuccessPro(imReportBean);
    }

    public abstract void onSuccessPro(IMReportBean bean);
}
