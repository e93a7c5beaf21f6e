/*
 * Fetches recharge-share information and submits invitation codes for the current user through
 * OkHttpManager. Each request builds the common parameters and then adds uid and ticket from the
 * auth core. The first uses a GET to fill the share screen, and the second uses a POST that tells
 * the view the recharge is done. Failures reach the view as text: share loading uses
 * showShareError, while code checks use showMessage.
 */
package com.minevo.mobile.contract.presenter;

import app.ui.view.RechargeShareView;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RechargeShare;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

public class RechargeSharePresenter extends BasePresenter<RechargeShareView> {

    public void loadRechargeShareInfos() {
        // The common parameters are built fresh for each request, so one request's fields never
        // leak into the next.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().getRequest(
                UriProvider.getRechargeShareInfos(),
                params,
                new OkHttpManager.MyCallBack<ServiceResult<RechargeShare>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            getMvpView().showShareError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<RechargeShare> response) {
                        // A null response is dropped without any view callback, both here and in
                        // the error branch below.
                        if (response != null && response.isSuccess()) {
                            // A successful result with null data is also dropped without any view
                            // update.
                            if (getMvpView() != null && response.getData() != null) {
                                getMvpView().showRechargeShare(response.getData());
                            }
                        } else if (getMvpView() != null && response != null) {
                            getMvpView().showShareError(response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * The raw inviteCode is sent as the "code" field; no format or empty check happens here.
     */
    public void checkInvitationCode(String inviteCode) {
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("code", inviteCode);
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        OkHttpManager.getInstance().doPostRequest(
                UriProvider.invitationCodeCheck(),
                params,
                new OkHttpManager.MyCallBack<ServiceResult<RechargeShare>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            getMvpView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<RechargeShare> response) {
                        // Only the success flag is used; the RechargeShare payload of the reply is
                        // ignored.
                        if (response != null && response.isSuccess()) {
                            if (getMvpView() != null) {
                                getMvpView().onRechargeDone();
                            }
                        } else if (getMvpView() != null && response != null) {
                            // The server's error text is shown as is, even if it is null.
                            getMvpView().showMessage(response.getErrorMessage());
                        }
                    }
                });
    }

}
