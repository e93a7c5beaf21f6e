/*
 * Sends the withdraw feature's HTTP requests for binding a mailbox, listing withdraw options,
 * loading user withdraw info and exchanging, and reports each result to IWithdrawCoreClient
 * listeners via notifyClients. Each method builds a parameter map from CommonParamUtil's common
 * parameters, adds its own fields and hands a MyCallBack to OkHttpManager. Every callback maps its
 * outcome to a success or a failure method name. Network errors, unsuccessful responses and null
 * responses all lead to the failure name. The current uid and ticket come from the registered
 * IAuthCore, so that core must be obtainable when these requests are built.
 */
package com.pelridor.xchat_core.components.withdraw;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.ExchangeInfoResult;
import com.pelridor.xchat_core.bean.WithdrawListResult;
import com.pelridor.xchat_core.bean.WithdrawUserInfoResult;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

public class WithdrawCoreImpl extends CoreManagerBase implements IWithdrawCore {

    @Override
    public void boundMailBox(String mailbox, int type) {
        // Starts from the common parameters so the request-specific fields are added on top of
        // them.
        Map<String, String> parmas = CommonParamUtil.buildCommonParams();
        // The uid is the logged-in user's from IAuthCore, not a caller argument, unlike
        // getWithdrawUserInfo and requestExchange.
        parmas.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        parmas.put("mailbox", mailbox);
        parmas.put("type", String.valueOf(type));
        parmas.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // The request is a POST; success carries no data, only the method name onBinderAccount.
        OkHttpManager.getInstance().doPostRequest(UriProvider.boundMailBox(), parmas, new OkHttpManager.MyCallBack<ServiceResult>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // The message passed on may be null when the exception has none.
                notifyClients(IWithdrawCoreClient.class, "onBinderAccountFail", e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult response) {
                // A null response is reported as a failure, as the other requests do.
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IWithdrawCoreClient.class, "onBinderAccount");
                    } else {
                        notifyClients(IWithdrawCoreClient.class, "onBinderAccountFail", response.getMessage());
                    }
                } else {
                    // The cast gives the null message argument the String type, so listeners
                    // receive one null message.
                    notifyClients(IWithdrawCoreClient.class, "onBinderAccountFail", (String) null);
                }
            }
        });
    }

    @Override
    public void getWithdrawList(int type) {
        Map<String, String> param = CommonParamUtil.buildCommonParams();
        // Type is sent only when positive; for example, 0 or -1 leaves the parameter out entirely.
        if (type > 0) {
            param.put("type", String.valueOf(type));
        }
        // The request is a GET and carries only the common parameters plus the optional type, with
        // no uid or ticket.
        OkHttpManager.getInstance().getRequest(UriProvider.getWithdrawList(), param, new OkHttpManager.MyCallBack<WithdrawListResult>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                notifyClients(IWithdrawCoreClient.class, "onGetWithdrawListFail", e.getMessage());
            }

            @Override
            public void onResponse(WithdrawListResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // Listeners receive the response's data object, not the whole result.
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawList", response.getData());
                    } else {
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawListFail", response.getMessage());
                    }
                } else {
                    notifyClients(IWithdrawCoreClient.class, "onGetWithdrawListFail", (String) null);
                }
            }
        });
    }

    @Override
    public void getWithdrawUserInfo(long uid) {
        Map<String, String> parmas = CommonParamUtil.buildCommonParams();
        // Unlike boundMailBox, this queries the uid the caller passes, which may differ from the
        // logged-in user.
        parmas.put("uid", String.valueOf(uid));
        OkHttpManager.getInstance().getRequest(UriProvider.getWithdrawInfo(), parmas, new OkHttpManager.MyCallBack<WithdrawUserInfoResult>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                notifyClients(IWithdrawCoreClient.class, "onGetWithdrawUserInfoFail", e.getMessage());
            }

            @Override
            public void onResponse(WithdrawUserInfoResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawUserInfo", response.getData());
                    } else {
                        notifyClients(IWithdrawCoreClient.class, "onGetWithdrawUserInfoFail", response.getMessage());
                    }
                } else {
                    notifyClients(IWithdrawCoreClient.class, "onGetWithdrawUserInfoFail", (String) null);
                }
            }
        });
    }

    @Override
    public void requestExchange(long uid, int pid, int type) {
        Map<String, String> param = CommonParamUtil.buildCommonParams();
        param.put("uid", String.valueOf(uid));
        param.put("pid", String.valueOf(pid));
        // Same text as String.valueOf(type), for example 2 becomes "2".
        param.put("type", "" + type);
        // The ticket always comes from the logged-in session, even when the uid argument belongs
        // to someone else.
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.requestExchange(), param, new OkHttpManager.MyCallBack<ExchangeInfoResult>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Exchange failures carry a code as well as a message; -1 marks a failure with no
                // server response.
                notifyClients(IWithdrawCoreClient.class, "onRequestExchangeFail", -1, e.getMessage());
            }

            @Override
            public void onResponse(ExchangeInfoResult response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        notifyClients(IWithdrawCoreClient.class, "onRequestExchange", response.getData());
                    } else {
                        // The server's own code is passed through so listeners can tell failure
                        // kinds apart.
                        notifyClients(IWithdrawCoreClient.class, "onRequestExchangeFail", response.getCode(), response.getMessage());
                    }
                } else {
                    // The null response reuses the -1 code used for network errors.
                    notifyClients(IWithdrawCoreClient.class, "onRequestExchangeFail", -1, null);
                }
            }
        });
    }
}
