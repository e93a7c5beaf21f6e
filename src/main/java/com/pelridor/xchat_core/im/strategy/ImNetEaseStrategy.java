/*
 * Wraps one pluggable Strategy and forwards incoming chat-room data to the overload that fits the
 * arguments. A caller builds the wrapper with or without a strategy, optionally sets one fluently,
 * then calls executeStrategy. When no strategy is set, every executeStrategy call returns without
 * doing anything. The wrapper can also build a bare ChatRoomMessage from a room id and route, and
 * fill a message from a JSON payload's custom attachment and optional member.
 */
package com.pelridor.xchat_core.im.strategy;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachParser;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;

import app.storage.SafeJson;

import app.json.JsonUtils;

public class ImNetEaseStrategy {

    /**
     * Stays null until set; each executeStrategy call checks it and does nothing while it is null.
     */
    private Strategy strategy;

    public static ImNetEaseStrategy build() {
        return new ImNetEaseStrategy();
    }

    /**
     * Returns this so calls can be chained, as the one-argument build does.
     */
    public ImNetEaseStrategy setStrategy(Strategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public static ImNetEaseStrategy build(Strategy strategy) {
        return new ImNetEaseStrategy().setStrategy(strategy);
    }

    public void executeStrategy(ChatRoomMessage chatRoomMessage) {
        if (strategy == null)
            return;
        strategy.dealEventAction(chatRoomMessage);
    }

    public void executeStrategy(SafeJson safeJson) {
        if (strategy == null)
            return;
        strategy.dealEventAction(safeJson);
    }

    public void executeStrategy(ChatRoomMessage chatRoomMessage, SafeJson safeJson) {
        if (strategy == null)
            return;
        strategy.dealEventAction(chatRoomMessage, safeJson);
    }

    /**
     * The int argument sends the message to dealCommonEventAction instead of dealEventAction, so
     * the strategy sees the caller's event type.
     */
    public void executeStrategy(ChatRoomMessage chatRoomMessage, int commonEvent) {
        if (strategy == null)
            return;
        strategy.dealCommonEventAction(chatRoomMessage, commonEvent);
    }

    /**
     * Sets only the route and room id; every other field keeps the ChatRoomMessage defaults.
     */
    public ChatRoomMessage buildChatRoomMsg(String roomId, String route){
        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
        chatRoomMessage.setRoute(route);
        chatRoomMessage.setRoom_id(roomId);
        return chatRoomMessage;
    }

    /**
     * The "custom" string decides the whole result: if it does not parse, null is returned and the
     * message is left untouched, with no member and no attachment. On success the member is filled
     * in first, then the attachment is set, and the same attachment is returned.
     */
    public IMCustomAttachment parseImCustomAttach(SafeJson safeJson, ChatRoomMessage chatRoomMessage) {
        IMCustomAttachment attachment = IMCustomAttachParser.parse(safeJson.readString("custom"));
        if (attachment == null)
            return null;
        // Member data is optional; without the key the message keeps whatever member it already
        // had.
        if (safeJson.has("member")) {
            parseCustomMember(safeJson, chatRoomMessage);
        }
        chatRoomMessage.setAttachment(attachment);
        return attachment;
    }

    /**
     * A bad member string is only printed, and the message keeps its earlier member rather than
     * getting null.
     */
    private void parseCustomMember(SafeJson safeJson, ChatRoomMessage chatRoomMessage){
        IMChatRoomMember imChatRoomMember = null;
        try {
            imChatRoomMember = JsonUtils.fromJsonClass(safeJson.readString("member"), IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imChatRoomMember != null) {
            chatRoomMessage.setImChatRoomMember(imChatRoomMember);
        }
    }
}
