/*
 * Sends user account requests: SMS codes, the phone-binding check, invite and red packet data,
 * withdrawal lists, red packet withdrawal, exchanges and account binding for withdrawals. Most
 * methods start from CommonParamUtil.buildCommonParams() and add the logged-in user's ticket and
 * uid, read from IAuthCore through CoreManager. requestExchange, getWithdrawInfo and
 * bindWithdrawWeixin start from the base class's getDefaultParams() instead. getInviteCode and
 * getCheckCode take uid and ticket from the caller rather than from IAuthCore. Reads use
 * getRequest and changes use doPostRequest on the shared OkHttpManager.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ExchangerInfo;
import com.pelridor.xchat_core.bean.RedPacketInfo;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_core.bean.WithdrawListInfo;
import com.pelridor.xchat_core.bean.WithdrawRedListInfo;
import com.pelridor.xchat_core.bean.WithdrawRedSucceedInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.List;
import java.util.Map;

/**
 * <p> 用户相关业务入口 </p>
 */
public class UserModel extends BaseMvpModel {

    public void getSmsCode(HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // Ticket and uid are read from IAuthCore at call time, so a call made before login sends
        // whatever IAuthCore currently holds.
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getSms(), params, httpRequestCallBack);
    }

    public void isBindPhone(HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        // Here and in getInviteInfo, the ticket goes through String.valueOf, so a null ticket is
        // sent as the text "null"; getSmsCode puts the raw value instead.
        params.put("ticket", String.valueOf(CoreManager.getCore(IAuthCore.class).getTicket()));
        OkHttpManager.getInstance().getRequest(UriProvider.isPhones(), params, httpRequestCallBack);
    }

    /**
     * Sends the same request as getRedPacketInfo to UriProvider.getRedPacket(), but with an
     * untyped callback.
     */
    public void getInviteInfo(HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", String.valueOf(CoreManager.getCore(IAuthCore.class).getTicket()));
        OkHttpManager.getInstance().getRequest(UriProvider.getRedPacket(), params, httpRequestCallBack);
    }

    public void getRedPacketInfo(HttpRequestCallBack<RedPacketInfo> httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getRedPacket(), params, httpRequestCallBack);
    }

    /**
     * Uses the getSms endpoint like getSmsCode, but with a uid and ticket supplied by the caller
     * instead of IAuthCore.
     */
    public void getInviteCode(long uid, String ticket, HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ticket);
        OkHttpManager.getInstance().getRequest(UriProvider.getSms(), params, httpRequestCallBack);
    }

    /**
     * Posts the caller's smsCode under the key code, together with the caller's uid and ticket, to
     * checkCode.
     */
    public void getCheckCode(long uid, String ticket, String smsCode, HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ticket);
        params.put("code", smsCode);
        OkHttpManager.getInstance().doPostRequest(UriProvider.checkCode(), params, httpRequestCallBack);
    }

    /**
     * Both withdrawal list calls send only ticket and uid. They differ in endpoint and in the
     * element type the callback is declared for.
     */
    public void getWithdrawList(HttpRequestCallBack<List<WithdrawListInfo>> httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getWithdrawList(), params, httpRequestCallBack);
    }

    public void getRedWithdrawList(HttpRequestCallBack<List<WithdrawRedListInfo>> httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().getRequest(UriProvider.getRedBagList(), params, httpRequestCallBack);
    }

    public void getRedWithdraw(int packetId, HttpRequestCallBack<WithdrawRedSucceedInfo> httpRequestCallBack) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // packetId is sent as its decimal text, e.g. 12 becomes "12", alongside the current ticket
        // and uid.
        params.put("packetId", String.valueOf(packetId));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.getRedWithdraw(), params, httpRequestCallBack);
    }

    public void requestExchange(int exchangerId, int type, HttpRequestCallBack<ExchangerInfo> httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        // exchangerId is sent under the key pid, and type is passed through unchanged.
        params.put("pid", String.valueOf(exchangerId));
        params.put("type", String.valueOf(type));
        OkHttpManager.getInstance().doPostRequest(UriProvider.requestExchange(), params, httpRequestCallBack);
    }

    public void getWithdrawInfo(HttpRequestCallBack<WithdrawInfo> httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        OkHttpManager.getInstance().getRequest(UriProvider.getWithdrawInfo(), params, httpRequestCallBack);
    }

    public void bindWithdrawWeixin(String accessToken, String openId, String unionId, HttpRequestCallBack httpRequestCallBack) {
        // Starts from getDefaultParams() rather than buildCommonParams(). type is fixed to "1",
        // and the three credentials are sent exactly as given.
        Map<String, String> params = getDefaultParams();
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("type", "1");
        OkHttpManager.getInstance().doPostRequest(UriProvider.bindWeixinWithdraw(), params, httpRequestCallBack);
    }

    public void binderAlipay(String alipayNo, String alipayName, String code, HttpRequestCallBack httpRequestCallBack) {
        // code is sent with alipayNo as aliPayAccount and alipayName as aliPayAccountName, plus
        // the current ticket and uid, to the binder endpoint.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("code", code);
        params.put("aliPayAccount", alipayNo);
        params.put("aliPayAccountName", alipayName);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        OkHttpManager.getInstance().doPostRequest(UriProvider.binder(), params, httpRequestCallBack);
    }
}
