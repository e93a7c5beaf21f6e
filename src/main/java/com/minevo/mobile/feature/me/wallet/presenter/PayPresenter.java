/*
 * Base presenter for wallet screens. It shares a PayModel and a cached WalletInfo with its
 * subclasses. Every callback reaches the view only while one is attached. loadWalletInfo fills
 * walletInfo and pushes it into IPayCore, and ExchangeGoldPresenter later checks amounts against
 * that cache.
 */
package com.minevo.mobile.feature.me.wallet.presenter;

import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.components.pay.IPayCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.PayModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.contract.presenter.BasePresenter;

import order.OrderInfo;

import app.wallet.WalletBaseView;

public class PayPresenter<T extends WalletBaseView> extends BasePresenter<T> {
    protected PayModel payModel = new PayModel();
    /**
     * Null until loadWalletInfo or an exchange succeeds. Subclasses read and overwrite it.
     */
    protected WalletInfo walletInfo;

    /**
     * Both outcomes dismiss the dialog before reporting. Success goes to onPayChannelResult and
     * failure to onPayCallback, each with the same orderInfo passed in.
     */
    public void checkPayOrder(String orderNo, final OrderInfo orderInfo) {
        payModel.checkOrderV2(orderNo, orderInfo, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onPayChannelResult(orderInfo, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onPayCallback(orderInfo, msg);
                }
            }
        });
    }

    /**
     * orderId and msg are passed back unchanged so the view can match the result to its request.
     */
    public void requestPayOrder(final String orderId, final String msg) {
        payModel.generateOrder(orderId, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String response) {
                if (getMvpView() != null) {
                    getMvpView().onSubmitResult(message, response, orderId, msg);
                }
            }

            // The callback's msg parameter hides the outer one, so the view gets the server's
            // error text, not the caller's msg.
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onWalletError(msg);
                    getMvpView().dismissDialog();
                }
            }
        });
    }

    /**
     * Makes the same generateOrder call as requestPayOrder. The only difference is that success
     * goes to onPayResult instead of onSubmitResult.
     */
    public void requestPayOrderAlt(final String orderId, final String msg) {
        payModel.generateOrder(orderId, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String response) {
                if (getMvpView() != null) {
                    getMvpView().onPayResult(message, response, orderId, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onWalletError(msg);
                    getMvpView().dismissDialog();
                }
            }
        });
    }

    public void loadWalletInfo() {
        payModel.refreshWalletInfo(new HttpRequestCallBack<WalletInfo>() {
            @Override
            public void onSuccess(String message, WalletInfo response) {
                // Caches the response even when null and shares it with IPayCore before touching
                // the view. The shared copy therefore updates even when no view is attached.
                walletInfo = response;
                IPayCore payCore = CoreManager.getCore(IPayCore.class);
                payCore.setCurrentWalletInfo(walletInfo);
                if (getMvpView() != null) {
                    getMvpView().setupUserWalletBalance(walletInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().getUserWalletInfoFail(msg);
                }
            }
        });
    }

}
