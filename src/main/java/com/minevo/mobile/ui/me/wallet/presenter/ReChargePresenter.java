/*
 * Loads the list of charge products for a given type through the inherited payModel and passes it
 * to a RechargeView. On failure it toasts the server message instead.
 */
package com.minevo.mobile.ui.me.wallet.presenter;

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.bean.ChargeBean;

import java.util.List;

import walletmodel.AesCipher;

import walletview.RechargeView;

public class ReChargePresenter extends PayPresenter<RechargeView> {

    public ReChargePresenter() {
        payModel = new AesCipher();
    }

    public void loadChargeList(int type) {
        payModel.requestChargeList(type, new HttpRequestCallBack<List<ChargeBean>>() {

            @Override
            public void onFailure(int code, String msg) {
                // With no view attached, the result is dropped.
                if (getMvpView() != null)
                    getMvpView().toast(msg);
            }

            @Override
            public void onSuccess(String message, List<ChargeBean> response) {
                // The list is passed on as received, with no check for null or emptiness.
                if (null != getMvpView()) {
                    getMvpView().onChargeListLoaded(response);
                }
            }
        });

    }
}
