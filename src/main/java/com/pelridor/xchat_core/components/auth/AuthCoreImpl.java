/*
 * Manages the signed-in account for the chat core. It sends login, registration and SMS-code
 * requests through OkHttpManager, keeps the returned AccountInfo and TicketInfo in fields mirrored
 * to DemoCache, and reports results to IAuthClient listeners through notifyClients. The login
 * paths (login and accThirdLogin) store the account first and then call requestTicket, which swaps
 * the access token for a ticket, starts IM and announces onLogin. Registration uses its own ticket
 * request and adopts the account only after the ticket arrives. logout replaces both fields and
 * their cached copies with empty objects.
 */
package com.pelridor.xchat_core.components.auth;

import android.text.TextUtils;

import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_core.bean.ThirdUserInfo;
import com.pelridor.xchat_core.bean.TicketInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.BranchTrackManager;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;
import java.util.Objects;

import utils.AppInfoUtils;
import app.storage.StringUtils;
import app.storage.ToastUtils2;

public class AuthCoreImpl extends CoreManagerBase implements IAuthCore {
    private static final String TAG = "AuthCoreImpl";
    /**
     * Starts from the cached value or an empty AccountInfo, so getCurrentUid, isLogin and
     * requestTicket can read it before any network call.
     */
    private AccountInfo currentAccountInfo;
    private TicketInfo ticketInfo;
    /**
     * Set true only by autoLogin and cleared when any ticket request finishes; while it is true,
     * isLogin reports false even with a valid token.
     */
    private boolean isRequestTicket;
    /**
     * Only stored and returned here; set through setThirdUserInfo and not read by any request in
     * this class.
     */
    private ThirdUserInfo thirdUserInfo;

    public AuthCoreImpl() {
        // Restores the persisted session so isLogin and getTicket work after a restart; empty
        // objects replace missing entries so the getters do not meet a null field.
        currentAccountInfo = DemoCache.readCurrentAccountInfo();
        ticketInfo = DemoCache.readTicketInfo();
        if (currentAccountInfo == null) {
            currentAccountInfo = new AccountInfo();
        }
        if (ticketInfo == null) {
            ticketInfo = new TicketInfo();
        }
    }

    // Returns the password unchanged; no encoding is applied.
    private String DESAndBase64(String strips) {
        return strips;
    }

    @Override
    public void login(String captchaVerifyParam, String phone, String password) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // The phone number is sent both as phone and as username, alongside fixed client_id,
        // client_secret and grant_type values.
        params.put("phone", phone);
        params.put("version", AppInfoUtils.getAppVersion(getContext()));
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("username", phone);
        // Only this login path goes through DESAndBase64; register and accThirdLogin send the
        // password as given.
        String newPassword = DESAndBase64(password);
        params.put("password", newPassword);
        params.put("grant_type", "password");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("validate", captchaVerifyParam);
        params.put("IMEI", "");
        OkHttpManager.getInstance().doPostRequest(UriProvider.getLoginResourceUrl(), params, new OkHttpManager.MyCallBack<ServiceResult<AccountInfo>>() {

            @Override
            public void onError(Exception e) {
                LogUtil.e(TAG, e.getMessage());
                notifyClients(IAuthClient.class, "onLoginFail", -1, e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<AccountInfo> response) {
                // The account is cached before requestTicket because that call reads its access
                // token; onLogin fires only once the ticket arrives.
                if (response.isSuccess()) {
                    currentAccountInfo = response.getData();
                    DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                    requestTicket();
                } else {
                    // Any failure code except 4005 clears the stored session through logout, which
                    // also fires onLogout, before onLoginFail; with 4005 the session is kept.
                    if (response.getCode() != 4005) {
                        logout();
                    }
                    notifyClients(IAuthClient.class, "onLoginFail", response.getCode(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void autoLogin() {
        // With no stored token the UI is asked to log in; otherwise the cached token fetches a
        // fresh ticket, and isRequestTicket keeps isLogin false until that request returns.
        if (!isLogin()) {
            notifyClients(IAuthClient.class, "onNeedLogin");
        } else {
            isRequestTicket = true;
            requestTicket();
        }
    }

    @Override
    public void releaseComponent() {
    }

    @Override
    public void requestSMSCode(String phone, int type) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // Strips every '+', so +8613800000000 is sent as 8613800000000.
        params.put("phone", phone.replace("+", ""));
        params.put("type", String.valueOf(type));
        OkHttpManager.getInstance().getRequest(UriProvider.getSMSCode(), params, new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, "onSmsFail", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                // A null response is dropped, so neither onSmsSuccess nor onSmsFail fires.
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    notifyClients(IAuthClient.class, "onSmsSuccess");
                } else {
                    notifyClients(IAuthClient.class, "onSmsFail", response.getMessage());
                }
            }
        });
    }

    /**
     * Registration and accThirdLogin post to the same URL and differ only in their parameters,
     * such as type.
     */
    private void loginAndRegister(Map<String, String> params, OkHttpManager.MyCallBack<ServiceResult<AccountInfo>> callBack) {
        OkHttpManager.getInstance().doPostRequest(UriProvider.doRequestThirdLogin(), params, callBack);
    }

    @Override
    public void register(String captchaVerifyParam, String openid, String unionId, String phone, String smsCode, String password, String token) {
        // Final so the callbacks can hand it on to onRegister.
        final String realPhone = phone.replace("+", "");
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("openid", openid);
        params.put("unionId", unionId);
        params.put("phone", realPhone);
        params.put("smsCode", smsCode);
        params.put("password", password);
        params.put("token", token);
        params.put("os", "android");
        params.put("validate", captchaVerifyParam);
        params.put("simulator", "zhenji");
        params.put("type", String.valueOf(7));

        // Both captchaVerifyParam and token must be non-null because isEmpty is called on them;
        // clSmsCode is added only when both are empty, as the five-argument overload passes.
        if (captchaVerifyParam.isEmpty() && token.isEmpty())
            params.put("clSmsCode", smsCode);

        loginAndRegister(params, new OkHttpManager.MyCallBack<ServiceResult<AccountInfo>>() {
            @Override
            public void onError(Exception e) {
                notifyClients(IAuthClient.class, "onRegisterFail", -1, e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<AccountInfo> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // The account is not adopted yet; requestTicketForRegister stores it only
                        // once a ticket is issued.
                        requestTicketForRegister(realPhone, password, response.getData());
                    } else {
                        notifyClients(IAuthClient.class, "onRegisterFail", response.getCode(), response.getMessage());
                    }
                } else {
                    notifyClients(IAuthClient.class, "onRegisterFail", -1, OkHttpManager.DEFAULT_MSG_ERROR);
                }
            }
        });
    }

    /**
     * Takes the token from the accountInfo argument rather than currentAccountInfo, which has not
     * been replaced at this point.
     */
    private void requestTicketForRegister(String realPhone, String password, AccountInfo accountInfo) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("issue_type", "multi");
        params.put("access_token", accountInfo.getAccess_token());
        OkHttpManager.getInstance().doPostRequest(UriProvider.getAuthTicket(), params, new OkHttpManager.MyCallBack<ServiceResult<TicketInfo>>() {
            @Override
            public void onError(Exception e) {
                // The flag and the stored session are cleared before reporting, so a failed ticket
                // request leaves the user logged out.
                setRequestTicket(false);
                logout();
                notifyClients(IAuthClient.class, "onRegisterFail", -1, e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<TicketInfo> response) {
                setRequestTicket(false);
                if (response != null && response.isSuccess()) {
                    ticketInfo = response.getData();
                    currentAccountInfo = accountInfo;
                    DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                    DemoCache.saveTicketInfo(ticketInfo);
                    BranchTrackManager.setIdentity(accountInfo.getUid());
                    // Listeners get the '+'-stripped phone and the password as passed in; IM
                    // starts after this notification, whereas requestTicket starts IM before
                    // onLogin.
                    notifyClients(IAuthClient.class, "onRegister", realPhone, password);
                    ReUsedSocketManager.get().initIM();
                } else {
                    // Here only code 4005 triggers logout, the opposite of login's rule; the
                    // failure is always reported as -1 with the default message, whatever the
                    // server sent.
                    if (response != null && response.getCode() == 4005) {
                        logout();
                    }
                    notifyClients(IAuthClient.class, "onRegisterFail", -1, OkHttpManager.DEFAULT_MSG_ERROR);
                }
            }
        });
    }

    @Override
    public void register(String openid, String unionId, String phone, String smsCode, String password) {
        // Empty captcha and token make the full overload add clSmsCode.
        register("", openid, unionId, phone, smsCode, password, "");
    }

    @Override
    public AccountInfo getCurrentAccount() {
        return currentAccountInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
    }

    @Override
    public ThirdUserInfo getThirdUserInfo() {
        return thirdUserInfo;
    }

    @Override
    public long getCurrentUid() {
        // Returns 0 only when currentAccountInfo is null.
        return null == currentAccountInfo ? 0 : currentAccountInfo.getUid();
    }

    @Override
    public boolean isMyself(long uid) {
        return getCurrentUid() == uid;
    }

    @Override
    public boolean isSameGender(int gender) {
        UserInfo cacheUserInfo = getCurrentUserInfo();
        // False when the user core has no cached login user.
        return cacheUserInfo == null ? false : Objects.equals(gender, cacheUserInfo.getGender());
    }

    @Override
    public boolean isLogin() {
        // Logged out when there is no account or access token, or while a ticket request started
        // by autoLogin is pending.
        if (null == currentAccountInfo
                || StringUtils.isEmpty(currentAccountInfo.getAccess_token())
                || TextUtils.isEmpty(currentAccountInfo.getUid() + "")
                || null == currentAccountInfo.getAccess_token()
                || isRequestTicket) {
            return false;
        }
        return true;
    }

    @Override
    public void logout() {
        // reset runs first, so onLogout listeners already see an empty account and ticket.
        reset();
        notifyClients(IAuthClient.class, "onLogout");
    }

    @Override
    public void logout(String message) {
        ToastUtils2.showLongToastAnyContext(message);
        logout();
    }

    /**
     *  用当前账号的access_token请求ticket
     */
    @Override
    public void requestTicket() {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("issue_type", "multi");
        // Reads the token from currentAccountInfo, so the account must be stored before this call,
        // as login and accThirdLogin do.
        params.put("access_token", currentAccountInfo.getAccess_token());

        OkHttpManager.getInstance().doPostRequest(UriProvider.getAuthTicket(), params, new OkHttpManager.MyCallBack<ServiceResult<TicketInfo>>() {

            @Override
            public void onError(Exception e) {
                setRequestTicket(false);
                logout();
                notifyClients(IAuthClient.class, "onLoginFail", -1, OkHttpManager.DEFAULT_MSG_ERROR);
            }

            @Override
            public void onResponse(ServiceResult<TicketInfo> response) {
                setRequestTicket(false);
                if (response != null && response.isSuccess()) {
                    ticketInfo = response.getData();
                    DemoCache.saveTicketInfo(ticketInfo);
                    // IM is started and the tracking identity set before onLogin, so listeners run
                    // with both in place.
                    ReUsedSocketManager.get().initIM();
                    BranchTrackManager.setIdentity(getCurrentAccount().getUid());
                    notifyClients(IAuthClient.class, "onLogin", getCurrentAccount());
                } else {
                    if (response != null && response.getCode() == 4005) {
                        logout();
                    }
                    // A null response reports -1 with the default message; otherwise the server
                    // code and message are forwarded.
                    notifyClients(IAuthClient.class, "onLoginFail", response == null ? -1 : response.getCode(), response == null ? OkHttpManager.DEFAULT_MSG_ERROR : response.getMessage());
                }
            }
        });
    }


    @Override
    public String getTicket() {
        // Only the first ticket is used; an empty string comes back when the list is null or
        // empty, as after logout.
        if (null != ticketInfo && null != ticketInfo.getTickets() && ticketInfo.getTickets().size() > 0) {
            return ticketInfo.getTickets().get(0).getTicket();
        } else {
            return "";
        }
    }

    /**
     * desc:第三方平台登录
     */
    @Override
    public void accThirdPlatformLogin(String openid, String accessToken, int platformType) {
        // The openid is sent as both openid and unionId, with no phone, password or country.
        accThirdLogin(openid, openid, accessToken, "", "", platformType, "");
    }

    /**
     * desc: 手机号加验证码登录
     */
    @Override
    public void accPhoneVerifyLogin(String openid, String phoneNo, String smsCode, String countryType) {
        // The SMS code travels in the access_token slot and the openid doubles as unionId.
        accThirdLogin(openid, openid, smsCode, phoneNo, "", TYPE_LOGIN_PHONE_CODE, countryType);
    }

    /**
     * desc: 手机号加密码登录
     */
    @Override
    public void accPhonePwdLogin(String phoneNo, String password, String countryType) {
        // The stripped number serves as openid, unionId and phone; a null accessToken leaves
        // access_token out of the request.
        phoneNo = phoneNo.replace("+", "");
        accThirdLogin(phoneNo, phoneNo, null, phoneNo, password, TYPE_LOGIN_PHONE_PASSWORD, countryType);
    }

    /**
     * desc: 设置第三方信息
     */
    @Override
    public void setThirdUserInfo(ThirdUserInfo thirdUserInfo) {
        this.thirdUserInfo = thirdUserInfo;
    }


    /**
     * desc:第三方登录，空的参数不提交
     * @openid: 第三方登录open
     * @accessToken: 获取的access_token，或验证码
     * @phone：手机号
     * @pwd: 密码
     * @platformType：登录类型
     * @CountryCode: 区号
     */
    @Override
    public void accThirdLogin(String openid, String unionId, String accessToken, String phone, String pwd, int platformType, String CountryCode) {
        // Each optional value is sent only when non-empty, so null and "" both omit the key;
        // simulator and type are always sent.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        //---------------拼接信息----------------
        if (StringUtils.isNotEmpty(openid)) params.put("openid", openid);
        if (StringUtils.isNotEmpty(unionId)) params.put("unionId", unionId);
        if (StringUtils.isNotEmpty(accessToken)) params.put("access_token", accessToken);
        if (StringUtils.isNotEmpty(CountryCode)) params.put("country", CountryCode);
        if (StringUtils.isNotEmpty(phone)) params.put("phone", phone.replace("+", ""));
        if (StringUtils.isNotEmpty(pwd)) params.put("password", pwd);

        //--------------mode的key默认为zhenji-----------------
        params.put("simulator", "zhenji");
        //----------平台类型-------
        params.put("type", String.valueOf(platformType));
        // This callback receives already-parsed data and a code/message pair on failure, unlike
        // the ServiceResult callbacks elsewhere.
        OkHttpManager.getInstance().doPostRequest(UriProvider.doRequestThirdLogin(), params, new HttpRequestCallBack<AccountInfo>() {


            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IAuthClient.class, "onLoginFail", code, msg);
            }

            @Override
            public void onSuccess(String response, AccountInfo data) {
                // A success without data becomes onLoginFail; otherwise the account is stored and
                // requestTicket completes the login.
                if (data == null) {
                    notifyClients(IAuthClient.class, "onLoginFail", -1, OkHttpManager.DEFAULT_MSG_ERROR);
                } else {
                    currentAccountInfo = data;
                    DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                    requestTicket();
                }
            }
        });
    }

    private void reset() {
        currentAccountInfo = new AccountInfo();
        ticketInfo = new TicketInfo();
        // The cache is overwritten with empty objects, so the constructor restores a logged-out
        // session next time.
        DemoCache.saveCurrentAccountInfo(new AccountInfo());
        DemoCache.saveTicketInfo(new TicketInfo());
    }

    private void setRequestTicket(boolean isRequestTicket) {
        this.isRequestTicket = isRequestTicket;
    }
}
