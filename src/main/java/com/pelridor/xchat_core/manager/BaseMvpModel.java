package com.pelridor.xchat_core.manager;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import params.CommonParams;

import java.util.Map;

/**
 * Base for models. It builds common request params and forwards every request to the shared
 * OkHttpManager.
 */
public class BaseMvpModel {
    public static final int RESULT_OK = 200;

    /**
     * Each call returns a new map with the logged-in uid and ticket added. Callers add their own
     * keys and can overwrite these two.
     */
    protected Map<String, String> getDefaultParams() {
        Map<String, String> params = CommonParams.createParams();
        params.put("uid", String.valueOf(getCurrentUserId()));
        params.put("ticket", getCurrentUserTicket());
        return params;
    }

    /**
     * Read at call time, so params reflect whoever is logged in when the request is built.
     */
    protected long getCurrentUserId() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    protected String getCurrentUserTicket() {
        return CoreManager.getCore(IAuthCore.class).getTicket();
    }

    /**
     * GET 请求
     *
     * @param url      地址
     * @param params   参数
     * @param callBack 回调
     */
    protected void getRequest(String url, Map<String, String> params, HttpRequestCallBack callBack) {
        OkHttpManager.getInstance().getRequest(url, params, callBack);
    }

    /**
     * GET 请求
     *
     * @param url      地址
     * @param params   参数
     * @param callBack 回调
     */
    protected void getRequest(String url, String tag, Map<String, String> params, HttpRequestCallBack callBack) {
        OkHttpManager.getInstance().getRequest(url, tag, params, callBack);
    }

    /**
     * POST 请求
     *
     * @param url      地址
     * @param params   参数
     * @param callBack 回调（新）
     */
    public void postRequest(String url, Map<String, String> params, HttpRequestCallBack callBack) {
        OkHttpManager.getInstance().doPostRequest(url, params, callBack);
    }


    /**
     * POST 请求
     *
     * @param url      地址
     * @param params   参数
     * @param callBack 回调（旧）
     */
    @Deprecated
    protected void postRequest(String url, Map<String, String> params, OkHttpManager.MyCallBack callBack) {
        OkHttpManager.getInstance().doPostRequest(url, params, callBack);
    }

    /**
     * 点赞
     *
     * @param userInfoUid  用户Id
     * @param thumbUserUid 操作用户id
     * @param baseCallBack 回调
     */
    public void thumbSupSave(int userInfoUid, long thumbUserUid, HttpRequestCallBack baseCallBack) {
        Map<String, String> params = getDefaultParams();
        // The liked user's id goes under "love" and the acting user's id under "operatorUid".
        params.put("love", String.valueOf(userInfoUid));
        params.put("operatorUid", String.valueOf(thumbUserUid));
        postRequest(UriProvider.thumbsupSave(), params, baseCallBack);
    }

    /**
     * 关注
     *
     * @param isAttention  是否关注
     * @param uid          用户Id
     * @param baseCallBack 回调
     */
    public void attentionStatusSwitch(boolean isAttention, long uid, HttpRequestCallBack baseCallBack) {
        Map<String, String> params = getDefaultParams();
        // The target user id is sent under "roomId". "param" is 1 to follow and 0 to unfollow.
        params.put("roomId", String.valueOf(uid));
        params.put("param", String.valueOf(isAttention ? 1 : 0));
        postRequest(UriProvider.attentionStatus(), params, baseCallBack);
    }

}
