/*
 * Lists, uploads, deletes and applies room background images through the base class's getRequest
 * and postRequest helpers. Uploading and saving a background share the postRoomBg endpoint.
 * Applying a background as the room's backPic goes through a room-info update endpoint chosen by
 * the caller's role.
 */
package com.pelridor.xchat_core.repository;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.RoomBgInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

import java.util.List;
import java.util.Map;

public class RoomBgModel extends BaseMvpModel {

    public void getRoomBgList(long roomId, HttpRequestCallBack<List<RoomBgInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        // roomId comes from the caller, not from AvRoomDataManager, so any room can be listed.
        params.put("roomId", String.valueOf(roomId));
        getRequest(UriProvider.getRoomBgList(), params, callBack);
    }

    public void deleteRoomBgList(String bgIds, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        // bgIds is sent verbatim as a single string parameter.
        params.put("bgIds", bgIds);
        postRequest(UriProvider.deleteRoomBgList(), params, callBack);
    }

    public void postRoomBg(int bgId, String picUrl, String themeName, int day, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("picUrl", picUrl);
        params.put("themeName", themeName);
        params.put("day", String.valueOf(day));
        // bgId is sent only when positive. For example, bgId=0 sends just picUrl, themeName and
        // day, while bgId=5 also sends bgId=5.
        if (bgId > 0) {
            params.put("bgId", String.valueOf(bgId));
        }
        postRequest(UriProvider.postRoomBg(), params, callBack);
    }

    /**
     * Uses the same endpoint as postRoomBg but sends only picUrl, with no themeName, day or bgId.
     */
    public void saveBackground(String picUrl, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("picUrl", picUrl);
        postRequest(UriProvider.postRoomBg(), params, callBack);
    }

    /**
     * roomInfo must be non-null, because it is dereferenced before any role check.
     */
    public void updateRoomBg(RoomInfo roomInfo, String picUrl, HttpRequestCallBack callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("type", String.valueOf(roomInfo.getType()));
        params.put("backPic", picUrl);

        String uri;
        // Owner takes priority over admin. An owner uses updateRoomInfo, a non-owner admin uses
        // updateByAdimin, and anyone else returns without a request or a callback.
        if (AvRoomDataManager.get().isRoomOwner()) {
            uri = UriProvider.updateRoomInfo();
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            uri = UriProvider.updateByAdimin();
        } else {
            return;
        }
        postRequest(uri, params, callBack);
    }
}
