/*
 * Declares the authentication operations: password, phone and third-party logins, registration,
 * SMS codes, logout, ticket retrieval and queries about the current user.
 */
package com.pelridor.xchat_core.components.auth;

import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_core.bean.ThirdUserInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IAuthCore extends IBaseCore {
    /**
     * Passed as platformType to accThirdLogin, which sends the value as the request's type
     * parameter.
     */
    int TYPE_LOGIN_GOOGLE = 1;
    int TYPE_LOGIN_FACEBOOK = 2;
    int TYPE_LOGIN_TWITTER = 3;
    int TYPE_LOGIN_APPLE = 3;
    int TYPE_LOGIN_PHONE_CODE = 5;  //手机验证码登录
    int TYPE_LOGIN_PHONE_PASSWORD = 6;  //手机加密码登录

    /**
     * 登录接口
     *
     * @param phone    手机号
     * @param password 密码
     */
    void login(String captchaVerifyParam,String phone, String password);

    void logout();

    void logout(String msg);

    void register(String openid, String unionId, String phone, String smsCode, String password);

    void autoLogin();

    void releaseComponent();

    void requestSMSCode(String phone, int type);

    /**
     * The implementation needs non-null captchaVerifyParam and token; leaving both empty adds
     * clSmsCode to the request.
     */
    void register(String captchaVerifyParam,String openid, String unionId, String thirdPhone, String smsCode, String password, String token);

    void accPhonePwdLogin(String phoneNo, String password, String CountryCode);

    void accPhoneVerifyLogin(String openid, String phoneNo, String smsCode, String CountryCode);

    void accThirdLogin(String openid, String unionId, String accessToken, String phone, String pwd, int platformType, String CountryCode);

    /**
     * The implementation uses the first argument as both openid and unionId.
     */
    void accThirdPlatformLogin(String unionId, String accessToken, int platformType);


    AccountInfo getCurrentAccount();

    ThirdUserInfo getThirdUserInfo();

    long getCurrentUid();

    boolean isMyself(long queryUid);

    boolean isSameGender(int gender);

    /**
     * 当前用户是否登录
     */
    boolean isLogin();

    String getTicket();

    void setThirdUserInfo(ThirdUserInfo thirdUserInfo);

    /**
     * An account with an access token must already be stored before calling this.
     */
    void requestTicket();
}
