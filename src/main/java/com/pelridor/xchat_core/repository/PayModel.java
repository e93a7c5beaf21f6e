/*
 * Builds payment and wallet requests: charging through several channels, order creation and
 * verification, charge and VIP lists, banners, gold exchange and wallet refresh. Each request
 * method starts from getDefaultParams and adds its own keys. It then hands the map, with a
 * UriProvider endpoint, to the inherited getRequest/postRequest or to OkHttpManager directly.
 * Results come back only through the caller's callback. getUserInfo is the one method that returns
 * a value, read from the user cache, and requestHCAlipayReCharge depends on it to decide whether
 * to send at all.
 */
package com.pelridor.xchat_core.repository;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ChargeRecordInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Map;

import order.OrderInfo;

import app.storage.NetworkUtils;

public class PayModel extends BaseMvpModel {
    public PayModel() {
    }

    /**
     * The client IP is read from the device on every call and put into the map exactly as
     * returned.
     */
    public void requestCharge(String chargeProdId, String payChannel, HttpRequestCallBack callBack) {
        Map<String, String> param = getDefaultParams();
        param.put("chargeProdId", chargeProdId);
        param.put("payChannel", payChannel);
        param.put("clientIp", NetworkUtils.getLocalIpAddress(Utils.getApp()));
        this.postRequest(UriProvider.requestCharge(), param, callBack);

    }

    public void generateOrder(String chargeProdId, HttpRequestCallBack<String> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("chargeProdId", chargeProdId);
        String clientIp = NetworkUtils.getLocalIpAddress(Utils.getApp());
        // A null or empty local IP is sent as an empty string, so "clientIp" is always present in
        // the map.
        params.put("clientIp", TextUtils.isEmpty(clientIp) ? "" : clientIp);
        postRequest(UriProvider.generateOrder(), params, callBack);
    }

    /**
     * orderInfo must carry a purchase. Its original JSON and signature are sent under the keys
     * "signtureData" and "signture".
     */
    public void checkOrder(String orderId, OrderInfo orderInfo, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("orderId", orderId);
        params.put("signtureData", orderInfo.getPurchase().getOriginalJson());
        params.put("signture", orderInfo.getPurchase().getSignature());
        this.postRequest(UriProvider.checkOrder(), params, callBack);
    }

    /**
     * Same payload as checkOrder, posted to the V2 check endpoint instead.
     */
    public void checkOrderV2(String orderId, OrderInfo orderInfo, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("orderId", orderId);
        params.put("signtureData", orderInfo.getPurchase().getOriginalJson());
        params.put("signture", orderInfo.getPurchase().getSignature());
        this.postRequest(UriProvider.checkOrderV2(), params, callBack);
    }

    /**
     * orderJson is sent as "purchaseToken" and signature as "productId". chargeId is sent as
     * decimal text under "accountFlag".
     */
    public void checkHuaWeiOrder(String orderJson, String signature, int chargeId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("purchaseToken", orderJson);
        params.put("productId", signature);
        params.put("accountFlag", chargeId + "");
        this.postRequest(UriProvider.uploadHuaWeiOrderInfo(), params, callBack);
    }

    /**
     * rechargeType is sent under "channelType", and the request goes through
     * OkHttpManager.getRequest rather than the inherited helper.
     */
    public void getChargeList(int rechargeType, HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        params.put("channelType", rechargeType + "");
        OkHttpManager.getInstance().getRequest(UriProvider.getChargeList(), params, httpRequestCallBack);
    }

    public void getTopUpUrgeToStayData(boolean huawei, HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        // Example: huawei true sends isHuawei=1, and false sends isHuawei=0.
        params.put("isHuawei", huawei ? "1" : "0");
        OkHttpManager.getInstance().getRequest(UriProvider.getTopUpUrgeToStayData(), params, httpRequestCallBack);
    }


    public void getTopUpBannerList(HttpRequestCallBack httpRequestCallBack) {
        Map<String, String> params = getDefaultParams();
        params.put("viewType", "4");
        params.put("homeType", "0");
        OkHttpManager.getInstance().getRequest(UriProvider.getTopUpBannerList(), params, httpRequestCallBack);
    }

    public void refreshWalletInfo(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        getRequest(UriProvider.getWalletInfos(), params, callBack);
    }

    public void exchangeGold(String num, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("exchangeNum", num);
        postRequest(UriProvider.changeGold(), params, callBack);
    }

    /**
     * Same endpoint and amount key as the one-argument overload, plus the SMS verification code
     * under "smsCode".
     */
    public void exchangeGold(String num, String vCode, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("exchangeNum", num);
        params.put("smsCode", vCode);
        postRequest(UriProvider.changeGold(), params, callBack);
    }

    /**
     * Reuses the charge-list endpoint with fixed channelType 1 and bussType 2, through the
     * inherited getRequest.
     */
    public void getVipDetails(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("channelType", "1");
        params.put("bussType", "2");
        getRequest(UriProvider.getChargeList()
                , params, callBack);
    }

    /**
     * Looks only in the user cache for the current uid. The result may be null, which
     * requestHCAlipayReCharge checks for.
     */
    public UserInfo getUserInfo() {
        long uid = CoreManager.i(IAuthCore.class).getCurrentUid();
        return CoreManager.i(IUserCore.class).getCacheUserInfoByUid(uid);
    }

    public void requestWechatChannel(HttpRequestCallBack callBack) {
        getRequest(UriProvider.getWechatChannel(), getDefaultParams(), callBack);
    }

    public void requestAlipayChannel(HttpRequestCallBack callBack) {
        getRequest(UriProvider.getAlipayChannel(), getDefaultParams(), callBack);
    }

    public void requestAlipayChargeResult(final ChargeRecordInfo rechargeInfo, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("chargeRecordId", rechargeInfo.getRecordId());
        getRequest(UriProvider.requestAlipayRechargeResult(), params, callBack);
    }

    /**
     * 请求 HCCharge，取不到当前用户信息时不发请求
     * @param orderId 充值商品Id
     * @param payChanel 支付渠道
     */
    public void requestHCAlipayReCharge(String orderId, String payChanel, HttpRequestCallBack callBack) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            // On this early return the callback is never invoked, so a caller waiting on it
            // receives neither success nor failure.
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("payChannel", payChanel);
        params.put("chargeProdId", orderId);
        // The cached user's ErbanNo is sent as "userNo", and the orderId argument goes out under
        // "chargeProdId".
        params.put("userNo", String.valueOf(userInfo.getErbanNo()));
        postRequest(UriProvider.requestHCCharge(), params, callBack);
    }

    /**
     * 请求 WechatRechargeResult
     * @param orderId 充值商品Id
     */
    public void requestHJWechatRecharge(String orderId, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("chargeProdId", orderId);
        // The pay channel is fixed to "WEIXIN_APP3" whatever the caller's context. Only the
        // product id varies.
        params.put("payChannel", "WEIXIN_APP3");
        postRequest(UriProvider.requestWechatHJRechargeResult(), params, callBack);
    }

    /**
     * 上报华为支付取消
     */
    public void recordHuaweiPayByCancel(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        // Sends only the default parameters, posted through OkHttpManager directly.
        OkHttpManager.getInstance().doPostRequest(UriProvider.recordHuaweiPayByCancel(), params, callBack);
    }
}
