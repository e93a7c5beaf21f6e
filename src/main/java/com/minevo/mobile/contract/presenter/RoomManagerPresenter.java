/*
 * Grants or revokes room manager rights and loads the manager list through RoomBaseModel,
 * reporting to RoomManagerListView. markManager reports success with the affected account and
 * reports errors as text. fetchManagers returns both the manager count and the list, and uses 0
 * and null on any failure.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.bean.RoomMannagerInfo;
import com.pelridor.xchat_core.im.base.IMReportResult;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.repository.RoomBaseModel;
import app.storage.SafeJson;

import roomcontract.RoomManagerListView;

public class RoomManagerPresenter extends AbstractMvpPresenter<RoomManagerListView> {

    private final RoomBaseModel roomBaseModel;

    public RoomManagerPresenter() {
        roomBaseModel = new RoomBaseModel();
    }

    public void markManager(long uid, final String account, boolean on) {
        // uid, account and the on flag go to the model together; only the account is echoed back
        // on success.
        roomBaseModel.markManagerList(uid, account, on, new OkHttpManager.MyCallBack<SafeJson>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onResponse(SafeJson response) {
                // Success is decided only by errno being 0; errmsg is read only for the failure
                // text.
                if (response.readInt("errno") == 0) {
                    if (getMvpView() != null) {
                        getMvpView().onManagerMarked(account);
                    }
                } else {
                    if (getMvpView() != null) {
                        // Formatted as "errno : errmsg", for example "500 : failed".
                        getMvpView().showMessage(response.readInt("errno") + " : " + response.readString("errmsg"));
                    }
                }
            }
        });
    }

    public void fetchManagers(int page) {
        // The request takes only the callback, so the full manager list comes back on each call.
        roomBaseModel.fetchRoomManagers(new OkHttpManager.MyCallBack<IMReportResult<RoomMannagerInfo>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    // A network error and an unsuccessful result both produce (0, null), so the
                    // view must accept a null list.
                    getMvpView().showManagers(0, null);
                }
            }

            @Override
            public void onResponse(IMReportResult<RoomMannagerInfo> response) {
                if (response == null || !response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().showManagers(0, null);
                    }
                } else {
                    if (getMvpView() != null) {
                        // getData() is dereferenced twice here, so a success reply must carry a
                        // data object.
                        getMvpView().showManagers(response.getData().getManagerNum(), response.getData().getManagers());
                    }
                }
            }
        });
    }

}
