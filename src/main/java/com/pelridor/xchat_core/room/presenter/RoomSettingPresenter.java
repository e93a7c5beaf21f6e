/*
 * Presenter for room settings. It sends tag-list and topic-save requests to a RoomSettingModel
 * created in the constructor, then passes each asynchronous result to the attached
 * IRoomSettingView. A result is dropped if no view is attached when its callback runs.
 */
package com.pelridor.xchat_core.room.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.bean.TabInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.RoomSettingModel;
import com.pelridor.xchat_core.room.view.IRoomSettingView;
import com.minevo.mobile.R;

import java.util.List;

public class RoomSettingPresenter extends AbstractMvpPresenter<IRoomSettingView> {

    private boolean giftEffectAdmin = false;
    private final RoomSettingModel model;

    public RoomSettingPresenter() {
        model = new RoomSettingModel();
    }

    /**
     * Fetches all tabs. On success the list goes to the view unchanged; on failure only the
     * message string is passed on and the code is discarded.
     */
    public void requestTagAll() {
        model.requestTagAll(new HttpRequestCallBack<List<TabInfo>>() {
            @Override
            public void onSuccess(String message, List<TabInfo> response) {
                // getMvpView() is checked in each callback because the view may have detached
                // while the request was in flight.
                if (getMvpView() != null) {
                    getMvpView().onResultRequestTagAllSuccess(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().onResultRequestTagAllFail(msg);
                }
            }
        });
    }

    public void saveRoomTopic(String title, String tagId) {
        model.saveRoomTopic(title, tagId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // success is reported through the same path with code 200
                onFailure(200, message);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    // Both outcomes end here. The dialog is closed first, then code 200 (as sent
                    // by onSuccess) shows the localized success string, while any other code shows
                    // the server message.
                    getMvpView().toast(code == 200 ? getString(R.string.s_operate_successfully) : msg);
                }
            }
        });
    }
}
