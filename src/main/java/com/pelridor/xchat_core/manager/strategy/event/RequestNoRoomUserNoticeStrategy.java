/*
 * Builds a pull-to-room notice from a data payload. The handler parses the "mother" object into an
 * IMChatRoomMember. It copies type, roomid, roomUid and pullUser onto a VideoRoomMessage and
 * publishes event 50 with it. A failure at any step is printed and no event goes out. The other
 * Strategy methods delegate to StrategyDefaults.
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
 * <p> 拉用户去直播间 </p>
 */
public class RequestNoRoomUserNoticeStrategy implements Strategy {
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
        try {
            // "mother" is converted back to a JSON string and parsed as a member; any failure here
            // skips the whole notice.
            IMChatRoomMember mother = GsonUtils.parseObject(jsonData.getJson("mother").toString(), IMChatRoomMember.class);
            VideoRoomMessage topNoticeMessage = new VideoRoomMessage();
            topNoticeMessage.setMotherMember(mother);
            int type = jsonData.getInt("type");
            topNoticeMessage.setType(type);
            // roomid is copied as a string, while roomUid below is read as a long.
            String roomid = jsonData.getString("roomid");
            topNoticeMessage.setRoom_id(roomid);
            long roomUid = jsonData.getLong("roomUid");
            topNoticeMessage.setRoomUid(roomUid);
            // pullUser goes through readBoolean, unlike the getter calls above.
            topNoticeMessage.setPullUser(jsonData.readBoolean("pullUser"));

            // Event 50 is sent only after every field is read, so listeners never see a
            // half-filled message.
            getChatRoomEventObservable().onNext(new RoomEvent().setEvent(50).setChatRoomMessage(topNoticeMessage));
        } catch (Exception e) {
            // Any exception from reading or parsing is printed and swallowed, and no event is
            // published.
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
