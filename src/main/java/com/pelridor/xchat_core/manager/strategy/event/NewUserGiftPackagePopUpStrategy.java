/*
 * Handles a new-user gift package popup push. The "popup" value is read as a JSON string,
 * deserialized with Gson into a list of NewUserGiftInfo, and stored on a VideoRoomMessage. That
 * message is then published on the room event stream with event code 82. The remaining overloads
 * delegate to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.gift.NewUserGiftInfo;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

import defaults.StrategyDefaults;
import json.GsonUtils;

public class NewUserGiftPackagePopUpStrategy implements Strategy {
    @Override
    public void addRoomChatMessage(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.addRoomChatMessage(this, chatRoomMessage);
    }

    @Override
    public void dealCommonEventAction(ChatRoomMessage chatRoomMessage, int event) {
        StrategyDefaults.dealCommonEventAction(this, chatRoomMessage, event);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage) {
        StrategyDefaults.dealEventAction(this, chatRoomMessage);
    }

    @Override
    public PublishProcessor getChatRoomEventObservable() {
        return StrategyDefaults.getChatRoomEventObservable(this);
    }

    @Override
    public long getCurrentUid() {
        return StrategyDefaults.getCurrentUid(this);
    }

    @Override
    public boolean isMySelf(long account) {
        return StrategyDefaults.isMySelf(this, account);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson jsonObject) {
        StrategyDefaults.dealEventAction(this, chatRoomMessage, jsonObject);
    }

    @Override
    public void dealEventAction(SafeJson jsonObject) {
        try {
            VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
            // A push without "popup" still publishes event 82, just with no gift list set on the
            // message.
            if (jsonObject.has("popup")) {
                String ret = jsonObject.optString("popup");
                // The anonymous TypeToken subclass keeps the ArrayList<NewUserGiftInfo> generic
                // type at runtime, so Gson builds NewUserGiftInfo elements rather than generic
                // maps.
                List<NewUserGiftInfo> newUserGiftInfoList =
                        GsonUtils.fromJson(ret, new TypeToken<ArrayList<NewUserGiftInfo>>() {
                        }.getType());
                // The setter takes an ArrayList, so the List returned above is cast before it is
                // stored.
                videoRoomMessage.setNewUserGiftInfos((ArrayList<NewUserGiftInfo>) newUserGiftInfoList);
            }
            getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(82)
                    .setChatRoomMessage(videoRoomMessage));
        } catch (Exception e) {
            // Any exception during parsing or publishing lands here. A popup that cannot be parsed
            // therefore yields a printed stack trace and no event.
            e.printStackTrace();
        }
    }
}
