/*
 * Loads one page of the current user's invitation data with OkHttp and hands it to InvitationView.
 * The request carries common params, the uid and credentials from IAuthCore, a fixed page size of
 * 10 and the page number. Transport exceptions and non-success results go to showInvitationError.
 * A successful result with data goes unchanged to showInvitationResult.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.InvitationResult;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.repository.ShareModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.Map;

import app.ui.view.InvitationView;

/**
 * 功        能：邀请相关数据加载逻辑（OkHttp）
 */
public class InvitationPresenter extends BasePresenter<InvitationView> {

    private final ShareModel shareModel = new ShareModel();

    /**
     * 加载邀请列表数据
     * @param pageNum 页码
     */
    public void loadInvitations(final int pageNum) {
        // Params are built fresh on each call, with the same layout as the bonus list request but
        // without a time value.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("pageSize", "10");
        params.put("pageNum", String.valueOf(pageNum));

        // The callbacks run asynchronously, so each one checks that the view is still attached.
        OkHttpManager.getInstance().getRequest(
                UriProvider.getInvitationLists(),
                params,
                new OkHttpManager.MyCallBack<ServiceResult<InvitationResult>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // The exception's own message is shown as is.
                            getMvpView().showInvitationError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<InvitationResult> response) {
                        // A null response is dropped with no view call; a non-success one passes
                        // the server's error message.
                        if (response == null || !response.isSuccess()) {
                            if (getMvpView() != null && response != null) {
                                getMvpView().showInvitationError(response.getErrorMessage());
                            }
                            return;
                        }
                        // A successful response with no data produces no view call.
                        if (getMvpView() == null || response.getData() == null) {
                            return;
                        }
                        // The whole InvitationResult is passed through unchanged, with none of the
                        // flattening the bonus list does.
                        getMvpView().showInvitationResult(response.getData());
                    }
                });
    }
}
