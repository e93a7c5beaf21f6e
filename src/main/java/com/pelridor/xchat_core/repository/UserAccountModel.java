/*
 * Binds and unbinds third-party accounts and a phone number. All three methods post to the same
 * UriProvider.thirdBind() endpoint and are told apart by the action and type parameters.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.Map;

public class UserAccountModel extends BaseMvpModel {

    public UserAccountModel() {
    }

    /**
     * The only difference from thirdUnBind is action 1 here versus 2 there. The accessToken
     * argument is sent under both unionId and openid, and the openid argument under accessToken.
     */
    public void thirdBind(int type, String accessToken, String openid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("action", String.valueOf(1));
        params.put("type", String.valueOf(type));
        params.put("unionId", accessToken);
        params.put("accessToken", openid);
        params.put("openid", accessToken);
        postRequest(UriProvider.thirdBind(), params, callBack);
    }


    public void thirdUnBind(int type, String accessToken, String openid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("action", String.valueOf(2));
        params.put("type", String.valueOf(type));
        params.put("unionId", accessToken);
        params.put("accessToken", openid);
        params.put("openid", accessToken);
        postRequest(UriProvider.thirdBind(), params, callBack);
    }

    //绑定手机和第三方账号
    public void bindPhoneNumber(String phone, int action, String country, String token, String openid, String clSmsCode, HttpRequestCallBack<String> callBack) {
        Map<String, String> params = getDefaultParams();
        // replace removes every '+', not only a leading one; for example, "+123456" becomes
        // "123456". A null phone throws NullPointerException.
        params.put("phone", phone.replace("+", ""));
        params.put("action", String.valueOf(action));
        // type is fixed at 3 here, and the stripped phone number is also sent as openid.
        params.put("type", String.valueOf(3));
        params.put("country", country);
        // Optional fields are added only when non-null and non-blank, so a whitespace-only value
        // such as "  " is left out just like null.
        if (openid != null && !openid.isBlank()) {
            params.put("unionId", openid);
        }
        params.put("openid", phone.replace("+", ""));
        if (token != null && !token.isBlank()) {
            params.put("refreshToken", token);
        }
        if (clSmsCode != null && !clSmsCode.isBlank()) {
            params.put("clSmsCode", clSmsCode);
        }
        postRequest(UriProvider.thirdBind(), params, callBack);
    }
}
