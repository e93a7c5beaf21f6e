/*
 * Fills the given ChatRoomMessage from a text-send report and appends it to the room chat. The
 * flow is the same as the image handler. Barrage == 1 skips the report, as does a member that
 * fails to parse. Content and any @-mention nick and account are copied onto the message.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.json.JsonUtils;
import app.storage.SafeJson;

/**
 * 发送消息
 */

public class SendTextReportStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage objected, SafeJson event) {
        // Barrage reports stop here, before any field of objected is changed.
        if (event.has("barrage")) {
            int barrage = event.readInt("barrage");
            if (barrage == 1) return;
        }
        IMChatRoomMember member;
        try {
            member = JsonUtils.fromJson(event.getJsonOrEmpty("member").toString(),
                    IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting member in the catch makes the null check below the single exit for parse
            // failures.
            member = null;
        }
        if (member == null) return;
        objected.setImChatRoomMember(member);
        objected.setContent(event.readString("content"));
        // The mention fields are set only when present, so a missing key leaves whatever value
        // objected already held.
        if (event.has("aitNick")) {
            objected.setAitNick(event.readString("aitNick"));
        }
        if (event.has("aitAccount")) {
            objected.setAitAccount(event.readString("aitAccount"));
        }
        addRoomChatMessage(objected);
    }
}
