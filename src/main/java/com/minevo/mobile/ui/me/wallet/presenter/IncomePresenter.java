/*
 * Reloads the wallet through UserMvpModel and passes the result straight to the view. Unlike
 * fetchWalletInfo in PayPresenter, it does not store the result in the inherited walletInfo field.
 */
package com.minevo.mobile.ui.me.wallet.presenter;

import com.pelridor.xchat_core.UserMvpModel;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.bean.WalletInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import walletview.IncomeView;

public class IncomePresenter extends PayPresenter<IncomeView> {
    private UserMvpModel userModel = new UserMvpModel();

    public void refreshWalletInfo(){
        userModel.requestWalletInfo(new OkHttpManager.MyCallBack<ServiceResult<WalletInfo>>() {
            @Override
            public void onError(Exception e) {
                // If the exception is null or no view is attached, nothing is reported.
                if (getMvpView() != null && e != null)
                    getMvpView().getUserWalletInfoFail(e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                // A successful response with no data updates nothing, and a null response reaches
                // neither callback.
                if (response != null && response.isSuccess()) {
                    if (getMvpView() != null && response.getData() != null)
                        getMvpView().setupUserWalletBalance(response.getData());
                } else {
                    if (getMvpView() != null && response != null)
                        getMvpView().getUserWalletInfoFail(response.getErrorMessage());
                }
            }
        });
    }
}
