/*
 * Replaces the current room info with the room_info object from the payload and notifies the
 * manager of the change.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class ChatRoomInfoUpdatedStrategy implements Strategy {

    @Override
    public void dealEventAction(SafeJson safeJson) {
        RoomInfo newRoomInfo = null;
        try {
            // Any exception while reading or converting room_info is printed and logged, and
            // leaves newRoomInfo null.
            newRoomInfo = JsonUtils.fromJson(safeJson.getJsonOrNull("room_info").toString(), RoomInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("ChatRoomInfoUpdatedStrategy", "dealEventAction: " + e.getMessage());
        }
        // Nothing changes when parsing failed. Otherwise the stored room info is replaced before
        // the update notice goes out.
        if (newRoomInfo != null) {
            AvRoomDataManager.get().setCurrentRoomInfo(newRoomInfo);
            IMNetEaseManager.get().noticeRoomInfoUpdate(newRoomInfo);
        }
    }
}
