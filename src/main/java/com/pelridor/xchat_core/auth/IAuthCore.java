/*
 * Contract for the account layer: login by account and password, phone code, phone password or
 * third-party token, plus registration, SMS code requests, logout, ticket fetching and
 * current-account queries. It also holds third-party profile data through a setter and getter
 * pair, and defines int codes for login types.
 */
package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IAuthCore extends IBaseCore {

    AccountInfo getCurrentAccount();

    long getCurrentUid();

    String getTicket();

    void requestTicket();

    void login(final String account, final String pswd, String selectServer);

    void logout();

    void logout(String envName);

    void autoLogin();

    boolean isLogin();

    void register(String userId, String phoneNum, final String verifyCode, final String nick,
                  final String pwd);

    void register(String userId, String phoneNum, final String verifyCode, final String nick,
                  final String pwd, String deviceId, String channel);

    void requestSMSCode(String phoneNumber, int isFirstLogin);

    /**
     * The abstract and public modifiers are implicit in an interface, so these methods behave like
     * every other one here.
     */
    abstract boolean isMyself(long userId);

    public abstract boolean isSameGender(int gender);

    void releaseComponent();

    /**
     * Interface fields are implicitly public, static and final, so these int codes are
     * compile-time constants that callers inline.
     */
    public static final int TYPE_LOGIN_GOOGLE = 1;

    public static final int TYPE_LOGIN_APPLE = 3;

    public static final int TYPE_LOGIN_FACEBOOK = 2;

    public static final int TYPE_LOGIN_TWITTER = 3;

    //登录方式
    public static final int TYPE_LOGIN_PHONE_CODE = 5;//验证码登录
    public static final int TYPE_LOGIN_PHONE_PASSWORD = 6;//密码登录

    public void accPhoneVerifyLogin(String phone, String verifyCode, String deviceId, String isResign);

    public void accPhonePwdLogin(String phone, String password, String deviceId);

    /**
     * Unlike accThirdPlatformLogin, this variant also carries nickname, birthday, sex and a server
     * selection.
     */
    abstract void accThirdLogin(String thirdAccount, String thirdToken, String nickName, String birthday, String sex, int thirdType, String selectServer);

    public void accThirdPlatformLogin(String thirdAccount, String thirdToken, int thirdType);

    public void setThirdUserInfo(ThirdUserInfo thirdUserInfo);

    public ThirdUserInfo getThirdUserInfo();
}
