/*
 * Turns a PK status notice into a room event. The data handler parses the "pkInfo" string into a
 * PkValueInfo, wraps it in a VideoRoomMessage and publishes event 103 with that message. A missing
 * or unreadable "pkInfo" produces no event. All other Strategy methods delegate to
 * StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_core.room.bean.PkValueInfo;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;
import json.GsonUtils;

/**
 * Pk状态更新
 */
public class ReceiveRoomPkInfoStrategy implements Strategy {
    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson jsonWrapper) {
        StrategyDefaults.dealMessageDataEvent(this, message, jsonWrapper);
    }

    @Override
    public void dealEventAction(SafeJson jsonData) {
        // A null payload is ignored before any message is built.
        if (null == jsonData) {
            return;
        }
        VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
        PkValueInfo pkValueInfo = null;
        try {
            // If "pkInfo" is absent, pkValueInfo stays null and the check below returns without
            // publishing.
            if (jsonData.has("pkInfo")) {
                // The TypeToken supplies PkValueInfo as the target type for parsing the nested
                // JSON string.
                pkValueInfo = GsonUtils.fromJsonType(jsonData.getString("pkInfo"), new TypeToken<PkValueInfo>() {
                }.getType());
            }
            if (pkValueInfo == null)
                return;
            videoRoomMessage.setPkValueInfo(pkValueInfo);
            // Event 103 carries only the message holding the PK values; no mic position or account
            // is set.
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(103).setChatRoomMessage(videoRoomMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dealEventAction(ChatRoomMessage roomMessage) {
        StrategyDefaults.dealMessageEvent(this, roomMessage);
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int screenOn) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, screenOn);
    }

    @Override
    public long getCurrentUid() {
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public void addRoomChatMessage(ChatRoomMessage roomMessage) {
        StrategyDefaults.addRoomChatMessage(this, roomMessage);
    }

    @Override
    public boolean isMySelf(long uid) {
        return StrategyDefaults.isMySelf(this, uid);
    }


}
