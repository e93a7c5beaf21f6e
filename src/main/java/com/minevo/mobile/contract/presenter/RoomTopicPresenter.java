/*
 * Sends an edited room topic and description through RoomSettingModel and reports the outcome on
 * the attached view. Success and failure both end in onFailure, which dismisses the view's dialog
 * and then toasts either a localized success string or the server's message.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.RoomSettingModel;
import com.minevo.mobile.R;

import contract.RoomTopicView;

/**
 * <p> 编辑房间主题Present
 *
 */
public class RoomTopicPresenter extends AbstractMvpPresenter<RoomTopicView> {

    private final RoomSettingModel roomSettingModel;
    private boolean saving = false;

    public RoomTopicPresenter() {
        this.roomSettingModel = new RoomSettingModel();
    }

    public void updateRoomTopic(String roomTopic, String roomDesc) {
        roomSettingModel.saveRoomTopic(roomTopic, roomDesc, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // 200 is treated as success in onFailure
                onFailure(200, message);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A reply can arrive after the view has detached; with no view the result is
                // dropped and nothing is shown.
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().dismissDialog();
                getMvpView().toast(code == 200 ? getString(R.string.s_operate_successfully) : msg);
            }
        });
    }
}
