/*
 * Loads the recharge screen's data: the product list for a type, the top-up banners and the
 * stay-urge switch state. Each request goes through PayModel and hands its result to a ChargeView,
 * and any failure is shown as a toast of the error message.
 */
package com.minevo.mobile.feature.me.wallet.presenter;

import com.pelridor.xchat_core.bean.BannerInfo;
import com.pelridor.xchat_core.bean.ChargeBean;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.PayModel;

import java.util.List;

import app.wallet.ChargeView;

public class ReChargePresenter extends PayPresenter<ChargeView> {

    /**
     * Replaces the PayModel already created by PayPresenter's field initializer with a new
     * instance.
     */
    public ReChargePresenter() {
        payModel = new PayModel();
    }

    public void loadChargeList(int type) {
        payModel.getChargeList(type, new HttpRequestCallBack<List<ChargeBean>>() {
            @Override
            public void onSuccess(String message, List<ChargeBean> response) {
                // The list is passed on as received, with no filtering or empty check.
                if (getMvpView() != null) {
                    getMvpView().showChargeList(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    public void loadTopUpBanners() {
        payModel.getTopUpBannerList(new HttpRequestCallBack<List<BannerInfo>>() {
            @Override
            public void onSuccess(String message, List<BannerInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().showBannerList(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Sends the requested switch state and passes the server's Boolean back through
     * onSwitchChanged.
     */
    public void loadTopUpUrgeData(boolean isToSwitchOn) {
        payModel.getTopUpUrgeToStayData(isToSwitchOn, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onSuccess(String message, Boolean response) {
                if (getMvpView() != null) {
                    getMvpView().onSwitchChanged(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                }
            }
        });
    }
}
