/*
 * Completes an incoming room ChatRoomMessage with the sender, content and optional @-mention
 * fields from the extension JSON, then hands it to addRoomChatMessage. Messages flagged as
 * barrage, or whose member object cannot be parsed, are dropped before any field of the message is
 * set.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import app.storage.SafeJson;

import json.GsonUtils;

/**
 * 文件描述：套聊房间，文字图片类型的消息推送处理类
 */
public class SendImageReportStrategy implements Strategy {
    @Override
    public void dealEventAction(ChatRoomMessage message, SafeJson ext) {
        // Only a barrage value of exactly 1 stops handling; a missing key or any other value
        // carries on.
        if(ext.has("barrage") && ext.getInt("barrage") == 1) {
            return ;
        }
        IMChatRoomMember imchatRoomMember;
        try {
            SafeJson jsonWrapper = ext.getJson("member");
            String json = jsonWrapper.toString();
            imchatRoomMember = (IMChatRoomMember) GsonUtils.parseObject(json, IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (imchatRoomMember ==null) {
            return;
        }
        message.setImChatRoomMember(imchatRoomMember);
        String content = ext.getString("content");
        message.setContent(content);

        if (ext.has("aitNick")) {
            String aitNick = ext.getString("aitNick");
            message.setAitNick(aitNick);
        }

        if (ext.has("aitAccount")) {
            String aitAccount = ext.getString("aitAccount");
            message.setAitAccount(aitAccount);
        }
        addRoomChatMessage(message);
    }
}
