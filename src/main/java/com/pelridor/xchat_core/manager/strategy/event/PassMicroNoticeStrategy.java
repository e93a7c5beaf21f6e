/*
 * Filters and publishes mic-invitation pushes. The two-argument dealEventAction uses room_id and
 * type to decide whether a push applies, and only then calls noticeInviteUpMicOnVideo. That method
 * deserializes both the "member" and "mother" objects with Gson and copies needGold, position,
 * roomUid, type and inviteUpMic onto a VideoRoomMessage. It publishes the message with event code
 * 49 and the member's account. The JSON-only overload and the other methods pass through to
 * StrategyDefaults.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.RoomEvent;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import io.reactivex.processors.PublishProcessor;

import defaults.StrategyDefaults;
import json.GsonUtils;

/**
 * 麦位邀请提醒
 */

public class PassMicroNoticeStrategy implements Strategy {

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
    public void dealEventAction(SafeJson jsonObject) {
        StrategyDefaults.dealEventAction(this, jsonObject);
    }

    @Override
    public void dealEventAction(ChatRoomMessage chatRoomMessage, SafeJson jsonObject) {
        // A missing room_id falls back to "-1", which the check below drops. A room_id sent
        // literally as "-1" is dropped the same way.
        String roomid = jsonObject.optString("room_id", "-1");
        int type = jsonObject.optInt("type");
        if ("-1".equals(roomid)) {
            return;
        }
        // With no current room, type 8 is delivered whatever room_id says. In every other case
        // delivery depends on isCurrRoom(room_id). For example, type 8 with no room open is
        // delivered, while type 3 for room_id "500" is delivered only if isCurrRoom("500") is
        // true.
        if (AvRoomDataManager.get().getCurrentRoomInfo() == null && type == 8) {
            noticeInviteUpMicOnVideo(jsonObject);
        } else if (AvRoomDataManager.get().isCurrRoom(roomid)) {
            noticeInviteUpMicOnVideo(jsonObject);
        }
    }

    /**
     * 发送邀请上麦事件
     *
     * @param jsonObject 附加字段
     */
    private void noticeInviteUpMicOnVideo(SafeJson jsonObject) {
        try {
            // Any exception from reading or deserializing "member" or "mother" is caught below, so
            // no event is published for that push.
            SafeJson jsonObject1 = jsonObject.getJSONObject("member");
            IMChatRoomMember imChatRoomMember = GsonUtils.fromJson(jsonObject1.toString(), IMChatRoomMember.class);
            IMChatRoomMember motherMember = GsonUtils.fromJson(jsonObject.optJSONObject("mother").toString(), IMChatRoomMember.class);
            int needGold = jsonObject.optInt("needGold");
            int position = jsonObject.optInt("position");
            long roomUid = jsonObject.optLong("roomUid");
            int type = jsonObject.optInt("type");
            int inviteUpMic = jsonObject.optInt("inviteUpMic");
            VideoRoomMessage videoRoomMessage = new VideoRoomMessage();
            videoRoomMessage.setNeedGold(needGold);
            videoRoomMessage.setMotherMember(motherMember);
            videoRoomMessage.setImChatRoomMember(imChatRoomMember);
            videoRoomMessage.setPosition(position);
            videoRoomMessage.setRoomUid(roomUid);
            videoRoomMessage.setType(type);
            // Only an inviteUpMic value of exactly 1 becomes true, so 0 or 2 both give false.
            videoRoomMessage.setInviteUpMic(inviteUpMic == 1);
            // The event also carries the account of the deserialized "member", so subscribers get
            // it without opening the message.
            getChatRoomEventObservable()
                    .onNext(new RoomEvent()
                            .setEvent(49)
                            .setChatRoomMessage(videoRoomMessage)
                            .setAccount(imChatRoomMember.getAccount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
