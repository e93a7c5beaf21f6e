/*
 * Fills a caller-supplied ChatRoomMessage in place from an image-send report and appends it to the
 * room chat. The report supplies the sender member, the content, and an optional @-mention nick
 * and account. Barrage reports and reports whose member cannot be parsed are skipped.
 */
package com.pelridor.xchat_core.im.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.strategy.Strategy;

import app.json.JsonUtils;
import app.storage.SafeJson;

/**
 * 发送图片
 */
public class SendImageReportStrategy implements Strategy {

    @Override
    public void dealEventAction(ChatRoomMessage objected, SafeJson event) {
        // Only barrage == 1 drops the report. A missing key or any other value goes on.
        if (event.has("barrage")) {
            int barrage = event.readInt("barrage");
            if (barrage == 1) return;
        }
        IMChatRoomMember member = null;
        try {
            // A parse failure is printed and leaves member null. The next line then returns before
            // objected is touched.
            member = JsonUtils.fromJson(event.getJsonOrEmpty("member").toString(), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member == null) return;
        objected.setImChatRoomMember(member);
        // The content is read without a has() check, unlike the two mention fields below.
        objected.setContent(event.readString("content"));
        if (event.has("aitNick")) {
            objected.setAitNick(event.readString("aitNick"));
        }
        if (event.has("aitAccount")) {
            objected.setAitAccount(event.readString("aitAccount"));
        }
        addRoomChatMessage(objected);
    }
}
