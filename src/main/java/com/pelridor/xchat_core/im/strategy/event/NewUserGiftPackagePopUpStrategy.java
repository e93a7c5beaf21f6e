/*
 * Handles the new-user gift-package popup: when "popup" is present its string form is parsed into
 * a list of NewUserGiftInfo, attached to a VideoRoomMessage and published as event 82.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.google.gson.reflect.TypeToken;
import com.pelridor.xchat_core.bean.NewUserGiftInfo;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.strategy.Strategy;

import java.util.ArrayList;

import app.storage.SafeJson;

import app.json.JsonUtils;

/**
 * 新人礼包弹窗
 */

public class NewUserGiftPackagePopUpStrategy implements Strategy {
    @Override
    public void dealEventAction(SafeJson json) {
        try {
            VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
            if (json.has("popup")) {
                // The anonymous TypeToken subclass keeps the ArrayList element type at runtime; if
                // parsing throws, the catch below prints it and no event is sent.
                ArrayList<NewUserGiftInfo> newUserGiftInfos = JsonUtils.fromJson(json.readString("popup"), new TypeToken<ArrayList<NewUserGiftInfo>>() {
                }.getType());
                videoRoomMessage.setNewUserGiftInfos(newUserGiftInfos);
            }
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(82).setChatRoomMessage(videoRoomMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
