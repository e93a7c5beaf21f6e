/*
 * Loads the room tag list and saves the current room's topic and notice, reading the room from
 * AvRoomDataManager and posting through OkHttpManager.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.Map;

public class RoomSettingModel extends BaseMvpModel {

    public void requestTagAll(HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        OkHttpManager.getInstance().doPostRequest(UriProvider.getRoomTagList(), params, callBack);
    }

    /**
     * roomTopic is sent as roomDesc and description as roomNotice. tagId, type, roomUid and roomId
     * are copied from the current room, so they are resent unchanged. With no current room,
     * nothing is sent and the callback is never invoked.
     */
    public void saveRoomTopic(String roomTopic, String description, HttpRequestCallBack callBack) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            return;
        }
        Map<String, String> params = getDefaultParams();
        params.put("roomDesc", roomTopic);
        params.put("tagId", String.valueOf(currentRoomInfo.tagId));
        params.put("roomUid", String.valueOf(currentRoomInfo.getUid()));
        params.put("type", String.valueOf(currentRoomInfo.getType()));
        params.put("roomId", String.valueOf(currentRoomInfo.getRoomId()));
        params.put("roomNotice", description);

        String uri;
        // Owners use updateRoomInfo; every other caller, admin or not, uses updateByAdimin.
        if (AvRoomDataManager.get().isRoomOwner()) {
            uri = UriProvider.updateRoomInfo();
        } else {
            uri = UriProvider.updateByAdimin();
        }
        OkHttpManager.getInstance().doPostRequest(uri, params, callBack);
    }

}
