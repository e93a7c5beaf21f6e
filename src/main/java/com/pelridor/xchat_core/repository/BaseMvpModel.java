/*
 * Shared base for the repository models: it builds the default request parameters and wraps the
 * OkHttpManager singleton for GET and POST. The current user's uid and ticket come from the auth
 * core on each call. Subclasses call getDefaultParams first, add their own keys, and then call one
 * of the request helpers. Two shared POST actions are also defined here, one for a room attention
 * switch and one for a thumbs-up.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

public class BaseMvpModel {
    public static final int RESULT_OK = 200;

    /**
     *
     * @param addOrDel true：添加 false：删除
     */
    public void attentionStatusSwitch(boolean addOrDel, long roomId, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("roomId", String.valueOf(roomId));
        // The boolean becomes 1 for add and 0 for delete in the param field.
        params.put("param", String.valueOf(addOrDel ? 1 : 0));
        postRequest(UriProvider.attentionStatus(), params, callBack);
    }

    protected long getCurrentUserId() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    protected String getCurrentUserTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    protected Map<String, String> getDefaultParams() {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // uid and ticket are read again on every call rather than cached, so the next request
        // picks up a change of logged-in user.
        params.put("uid", String.valueOf(getCurrentUserId()));
        params.put("ticket", getCurrentUserTicket());
        return params;
    }

    protected void getRequest(String methodPath, Map<String, String> params, HttpRequestCallBack callBack) {
        OkHttpManager.getInstance().getRequest(methodPath, params, callBack);
    }

    /**
     * Overload with an extra leading string that is forwarded to OkHttpManager ahead of the path;
     * AcrossModel passes "userList" here.
     */
    protected void getRequest(String url, String methodPath, Map<String, String> params, HttpRequestCallBack callBack) {
        OkHttpManager.getInstance().getRequest(url, methodPath, params, callBack);
    }

    /**
     * Takes OkHttpManager.MyCallBack; the public overload below takes HttpRequestCallBack instead,
     * and both go to doPostRequest.
     */
    @Deprecated
    protected void postRequest(String methodPath, Map<String, String> params, OkHttpManager.MyCallBack requestCallBack) {
        OkHttpManager.getInstance().doPostRequest(methodPath, params, requestCallBack);
    }

    public void postRequest(String methodPath, Map<String, String> params, HttpRequestCallBack requestCallBack) {
        OkHttpManager.getInstance().doPostRequest(methodPath, params, requestCallBack);
    }

    // 点赞
    public void thumbSupSave(int love, long operatorUid, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        // love and operatorUid are sent as given, alongside the default uid and ticket.
        params.put("love", String.valueOf(love));
        params.put("operatorUid", String.valueOf(operatorUid));
        postRequest(UriProvider.thumbsupSave(), params, callBack);
    }
}
