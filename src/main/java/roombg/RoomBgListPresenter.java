/*
 * Fetches the current room's backgrounds from RoomBgModel and hands them to the view, and sends a
 * chosen background's picture url as the room's new background. After a successful change, the
 * list is fetched again. Every callback first checks that a view is still attached.
 */
package roombg;

import com.pelridor.xchat_core.bean.RoomBgInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.RoomBgModel;
import com.minevo.mobile.contract.presenter.BasePresenter;

import java.util.List;

/**
 * Loads the current room's backgrounds and applies the one the user picks to the room.
 */
public class RoomBgListPresenter extends BasePresenter<RoomBgListView> {
    private final RoomBgModel roomBgModel = new RoomBgModel();

    public void loadRoomBgList() {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // With no current room, id 0 is sent.
        long roomId = roomInfo == null ? 0 : roomInfo.getRoomId();
        roomBgModel.getRoomBgList(roomId, new HttpRequestCallBack<List<RoomBgInfo>>() {
            @Override
            public void onSuccess(String message, List<RoomBgInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().showBgList(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                    // On failure, the view receives a null list after the message.
                    getMvpView().showBgList(null);
                }
            }
        });
    }

    public void useRoomBg(RoomBgInfo roomBgInfo) {
        // The current room info is passed as it is, which may be null; from the background, only
        // its picture url is sent.
        roomBgModel.updateRoomBg(AvRoomDataManager.get().getCurrentRoomInfo(), roomBgInfo.getPicUrl(), new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    // Fetches the list again after the change.
                    loadRoomBgList();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }
}
