/*
 * Builds a recommendation popup for users who are not in a room. The nested "popup" object is read
 * twice: once deserialized whole by Gson into an IMChatRoomMember, and once for its type, roomUid,
 * recommendType and gender fields. Both results go onto one VideoRoomMessage, which is published
 * with event code 73. The rest of the Strategy methods forward to StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;
import json.GsonUtils;

/**
 * 不在房间时的推荐弹窗提醒
 */
public class NoInRoomRecommendPopupNoticeStrategy implements Strategy {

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
            SafeJson jsonObject1 = jsonObject.optJSONObject("popup");
            // The null check guards the Gson call, so a push with no popup object gets a null
            // member instead of an exception.
            IMChatRoomMember imChatRoomMember = jsonObject1 == null ? null : GsonUtils.fromJson(jsonObject1.toString(), IMChatRoomMember.class);

            VideoRoomMessage chatRoomMessage = new VideoRoomMessage();
            // Without "popup" the four fields keep the message's initial values, yet the message
            // is still published. With a popup such as
            // {"type":2,"roomUid":100,"recommendType":1,"gender":0}, each value is copied across
            // as read.
            if (jsonObject.has("popup")) {
                SafeJson jsonData = jsonObject.optJSONObject("popup");
                int type = jsonData.optInt("type");
                long roomUid = jsonData.optLong("roomUid");
                // The value under "recommendType" is read into hotUserRemain and stored through
                // setRecommendType.
                int hotUserRemain = jsonData.optInt("recommendType");
                int gender = jsonData.optInt("gender");
                chatRoomMessage.setRecommendType(hotUserRemain);
                chatRoomMessage.setRoomUid(roomUid);
                chatRoomMessage.setType(type);
                chatRoomMessage.setGender(gender);
            }
            // The member is set after the fields and may be null, so subscribers must allow for a
            // message with no member.
            chatRoomMessage.setImChatRoomMember(imChatRoomMember);
            getChatRoomEventObservable().onNext(new RoomEvent()
                            .setEvent(73)
                            .setChatRoomMessage(chatRoomMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
