/*
 * Sends the two requests behind the recharge-share screen and reports the results to the attached
 * view. Each request adds the current uid and the auth core's ticket to the CommonParams defaults.
 * Every callback skips the view call when getMvpView returns null.
 */
package com.minevo.mobile.ui.invitation;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.RechargeShare;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.contract.presenter.BasePresenter;
import request.CommonParams;
import shareview.RechargeShareView;

import java.util.Map;

public class RechargeSharePresenter extends BasePresenter<RechargeShareView> {

    /**
     * POSTs the code to the check endpoint. A successful response leads to
     * onInvitationCodeChecked, while an exception or an unsuccessful response leads to
     * showCheckError with its message. A null response makes no view call.
     */
    public void checkInvitationCode(String code) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("code", code);
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(UriProvider.invitationCodeCheck(), param, new OkHttpManager.MyCallBack<ServiceResult<RechargeShare>>() {

            @Override
            public void onError(Exception e) {
                if (null != getMvpView())
                    getMvpView().showCheckError(e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<RechargeShare> response) {
                if (null != response && response.isSuccess()) {
                    if (null != getMvpView())
                        getMvpView().onInvitationCodeChecked();
                    return;
                }
                if (null != getMvpView() && null != response) {
                    getMvpView().showCheckError(response.getErrorMessage());
                }
            }
        });
    }

    /**
     * GETs the share info. It is passed to showShareInfo only when the response succeeds and
     * carries non-null data; success with null data makes no call. An exception or an unsuccessful
     * response goes to showMessage.
     */
    public void loadShareInfo() {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().getRequest(UriProvider.getRechargeShareInfos(), param, new OkHttpManager.MyCallBack<ServiceResult<RechargeShare>>() {

            @Override
            public void onError(Exception e) {
                if (null != getMvpView())
                    getMvpView().showMessage(e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<RechargeShare> response) {
                if (null != response && response.isSuccess()) {
                    if (null != getMvpView() && null != response.getData()) {
                        getMvpView().showShareInfo(response.getData());
                    }
                    return;
                }
                if (null != getMvpView() && null != response) {
                    getMvpView().showMessage(response.getErrorMessage());
                }
            }
        });
    }
}
