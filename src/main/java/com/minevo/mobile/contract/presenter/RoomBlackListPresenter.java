/*
 * Manages a room's blacklist: markBlackList adds or removes an account through RoomBaseModel and
 * fetchBlackList loads the current members. Results flow back to RoomBlackListView through toasts,
 * onBlackListMarked and showMembers.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.base.IMReportResult;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.repository.RoomBaseModel;
import app.storage.SafeJson;
import roomcontract.RoomBlackListView;

import java.util.List;

public class RoomBlackListPresenter extends AbstractMvpPresenter<RoomBlackListView> {

    /**
     * Created once in the constructor and shared by both requests.
     */
    private final RoomBaseModel roomBaseModel;

    public RoomBlackListPresenter() {
        roomBaseModel = new RoomBaseModel();
    }

    /**
     * add is passed to the model and echoed back to onBlackListMarked along with the account.
     */
    public void markBlackList(final String account, final boolean add) {
        roomBaseModel.markBlackList(account, add, new OkHttpManager.MyCallBack<SafeJson>() {
            @Override
            public void onError(Exception e) {
                // The exception message goes straight to the toast and may be null.
                if (getMvpView() != null) {
                    getMvpView().toast(e.getMessage());
                }
            }

            @Override
            public void onResponse(SafeJson response) {
                // When the view has detached or the response is null, the result is discarded
                // without feedback.
                if (getMvpView() == null || response == null) return;
                // errno 0 is the only success value; any other value is shown together with the
                // server message.
                if (response.readInt("errno") == 0) {
                    getMvpView().onBlackListMarked(account, add);
                } else {
                    // Shown as "errno : errmsg", for example "403 : no permission".
                    getMvpView().toast(response.readInt("errno") + " : " + response.readString("errmsg"));
                }
            }
        });
    }

    /**
     * A network error and an unsuccessful result both call showMembers(null), so the view must
     * accept null.
     */
    public void fetchBlackList() {
        roomBaseModel.fetchRoomBlackList(new OkHttpManager.MyCallBack<IMReportResult<List<IMChatRoomMember>>>() {
            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().showMembers(null);
                }
            }

            // A success with null data still calls showMembers(null), the same as a failure.
            @Override
            public void onResponse(IMReportResult<List<IMChatRoomMember>> response) {
                if (response == null || !response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().showMembers(null);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().showMembers(response.getData());
                    }
                }
            }
        });
    }

}
