/*
 * Fetches wallet info through its own UserMvpModel instead of the inherited PayModel and reports
 * it to a WalletView. Unlike loadWalletInfo, it leaves walletInfo and IPayCore untouched.
 */
package com.minevo.mobile.feature.me.wallet.presenter;

import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.repository.UserMvpModel;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import app.wallet.WalletView;

public class IncomePresenter extends PayPresenter<WalletView> {

    private UserMvpModel userModel = new UserMvpModel();

    public void loadIncomeWallet() {
        userModel.requestWalletInfo(new OkHttpManager.MyCallBack<ServiceResult<WalletInfo>>() {
            @Override
            public void onError(Exception e) {
                // A null exception produces no callback at all.
                if (getMvpView() != null && e != null) {
                    getMvpView().getUserWalletInfoFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                // A successful result with null data notifies nothing. A failed result passes the
                // server's error message to getUserWalletInfoFail.
                if (response != null && response.isSuccess()) {
                    if (getMvpView() != null && response.getData() != null) {
                        getMvpView().setupUserWalletBalance(response.getData());
                    }
                } else {
                    // A null response skips both branches' callbacks, so the view hears nothing.
                    if (getMvpView() != null && response != null) {
                        getMvpView().getUserWalletInfoFail(response.getErrorMessage());
                    }
                }
            }
        });
    }
}
