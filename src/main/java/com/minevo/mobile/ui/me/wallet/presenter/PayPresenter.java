/*
 * Base presenter for wallet screens: it creates orders, pays them and loads the wallet balance
 * through one AesCipher model. Each asynchronous result is forwarded to a PayView. Every callback
 * first checks that a view is still attached, because the response can arrive after the screen is
 * gone. walletInfo holds the last loaded balance and is shared with subclasses, which read it to
 * check amounts.
 */
package com.minevo.mobile.ui.me.wallet.presenter;

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.minevo.mobile.contract.presenter.BasePresenter;

import order.OrderInfo;

import walletmodel.AesCipher;

import walletview.PayView;

public class PayPresenter<T extends PayView> extends BasePresenter<T> {

    /**
     * Null until fetchWalletInfo succeeds or a subclass stores a result.
     */
    protected WalletInfo walletInfo;
    /**
     * Protected and not final, so subclasses can replace it.
     */
    protected AesCipher payModel = new AesCipher();


    public void payOrder(String orderNo, OrderInfo orderInfo) {
        payModel.pay(orderNo, orderInfo, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // The view's dialog is closed before the result is reported, on both failure
                    // and success.
                    getMvpView().dismissDialog();
                    getMvpView().onPayFailure(orderInfo, msg);
                }
            }

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().onPaySuccess(orderInfo, message);
                }
            }
        });
    }

    public void prepareOrder(String goodsName, String price) {
        payModel.createOrder(goodsName, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String orderNo) {
                if (getMvpView() != null) {
                    getMvpView().onOrderCreated(message, orderNo, goodsName, price);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed order creation shows the server message and closes the dialog. The
                // price or pay type is passed back only on success.
                if (getMvpView() != null) {
                    getMvpView().showErrorMessage(msg);
                    getMvpView().dismissDialog();
                }
            }
        });
    }

    public void prepareOrderWithType(String goodsName, String payType) {
        payModel.createOrder(goodsName, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String message, String orderNo) {
                if (getMvpView() != null) {
                    getMvpView().onOrderCreatedWithType(message, orderNo, goodsName, payType);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMessage(msg);
                    getMvpView().dismissDialog();
                }
            }
        });
    }

    public void fetchWalletInfo() {
        payModel.requestWalletInfo(new HttpRequestCallBack<WalletInfo>() {
            @Override
            public void onSuccess(String message, WalletInfo response) {
                // Stored before the view check, so the balance is kept even when no view is
                // attached.
                walletInfo = response;
                if (getMvpView() != null)
                    getMvpView().setupUserWalletBalance(walletInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null)
                    getMvpView().getUserWalletInfoFail(msg);
            }
        });
    }
}
