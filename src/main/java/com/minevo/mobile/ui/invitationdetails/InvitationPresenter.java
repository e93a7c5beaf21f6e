/*
 * Fetches one page of the current user's invitation records and passes it, or the error, to the
 * InvitationView, which keeps track of the page it asked for.
 */
package com.minevo.mobile.ui.invitationdetails;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.InvitationResult;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.contract.presenter.BasePresenter;
import com.minevo.mobile.ui.share.InvitationInteractor;
import request.CommonParams;
import invitationview.InvitationView;

import java.util.Map;

public class InvitationPresenter extends BasePresenter<InvitationView> {

    private final InvitationInteractor interactor = new InvitationInteractor();

    public void loadInvitations(int pageNum) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        param.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        // Fixed at 10 records a page. InvitationActivity treats a first page holding fewer than 10
        // as the last one, so the two numbers must change together.
        param.put("pageSize", "10");
        param.put("pageNum", String.valueOf(pageNum));
        OkHttpManager.getInstance().getRequest(UriProvider.getInvitationLists(), param, new OkHttpManager.MyCallBack<ServiceResult<InvitationResult>>() {

            @Override
            public void onError(Exception e) {
                if (null != getMvpView())
                    getMvpView().showLoadError(e.getMessage());
            }

            // Success with data goes to showInvitationResult, and success with null data makes no
            // call. Unsuccessful responses and exceptions go to showLoadError, which chooses
            // first-page or load-more handling from the view's pageNum. A null response makes no
            // call.
            @Override
            public void onResponse(ServiceResult<InvitationResult> response) {
                if (null != response && response.isSuccess()) {
                    if (null != getMvpView() && null != response.getData()) {
                        getMvpView().showInvitationResult(response.getData());
                    }
                    return;
                }
                if (null != getMvpView() && null != response) {
                    getMvpView().showLoadError(response.getErrorMessage());
                }
            }
        });
    }
}
