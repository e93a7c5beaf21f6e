/*
 * Runs the withdraw flow for WithdrawView through UserModel, with three requests: one submits the
 * gold amount with an invite code, one verifies a check code, and one loads withdraw info. Each
 * request maps success and failure to its own pair of view callbacks. Only loadWithdrawInfo sends
 * failure to its success callback, giving null data and the error text.
 */
package com.minevo.mobile.contract.presenter;

import app.ui.view.WithdrawView;
import com.pelridor.xchat_core.bean.WithdrawInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.UserModel;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    private UserModel userModel;

    public WithdrawPresenter(){
        userModel = new UserModel();
    }

    public void requestInviteCode(long goldNum, String inviteCode){
        // Success calls onWithdrawDone and failure passes the message to showWithdrawError; the
        // response object is ignored.
        userModel.getInviteCode(goldNum, inviteCode, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null){
                    getMvpView().onWithdrawDone();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null){
                    getMvpView().showWithdrawError(msg);
                }
            }
        });
    }

    public void requestCheckCode(long goldNum, String inviteCode, String checkCode) {
        // Success calls onWithdrawStart, and failure uses showWithdrawMessage instead of
        // showWithdrawError.
        userModel.getCheckCode(goldNum, inviteCode, checkCode, new HttpRequestCallBack<Object>(){

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null){
                    getMvpView().onWithdrawStart();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null){
                    getMvpView().showWithdrawMessage(msg);
                }
            }
        });
    }

    public void loadWithdrawInfo(){
        userModel.getWithdrawInfo(new HttpRequestCallBack<WithdrawInfo>() {

            @Override
            public void onSuccess(String message, WithdrawInfo response) {
                if (getMvpView() != null){
                    // The server message is passed with the data, so on failure the view receives
                    // (null, error text) through this same call.
                    getMvpView().showWithdrawResult(response, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }
}
