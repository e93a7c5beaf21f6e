/*
 * Listener contract for the withdraw flow: binding an account, fetching the withdraw list and the
 * user's withdraw info, and requesting an exchange, each with a success and a failure callback.
 */
package com.pelridor.xchat_core.components.withdraw;

import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_core.bean.WithdrawListInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

import java.util.List;

/**
 * Callbacks of IWithdrawCore, delivered by name through CoreManager.notifyClients.
 */
public interface IWithdrawCoreClient extends CoreView {

    void onBinderAccount();

    void onBinderAccountFail(String error);

    void onGetWithdrawList(List<WithdrawListInfo> list);

    void onGetWithdrawListFail(String error);

    void onGetWithdrawUserInfo(WithdrawInfo withdrawInfo);

    void onGetWithdrawUserInfoFail(String error);

    void onRequestExchange(Object exchangeInfo);

    /**
     * The only failure callback that carries a numeric code next to the message.
     */
    void onRequestExchangeFail(int code, String error);
}
