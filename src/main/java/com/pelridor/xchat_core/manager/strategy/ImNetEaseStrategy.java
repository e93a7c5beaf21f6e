/*
 * Forwards chat-room events to one pluggable Strategy and offers helpers that build a
 * ChatRoomMessage and attach a parsed custom attachment and member to it. Instances come from
 * either static build factory, and setStrategy returns this so the calls can be chained. Every
 * executeStrategy overload returns at once while no strategy is set; otherwise it calls the
 * matching Strategy hook, and the int overload goes to dealCommonEventAction.
 */
package com.pelridor.xchat_core.manager.strategy;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachParser;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;
import app.storage.SafeJson;

import jsonutil.GsonUtils;

public class ImNetEaseStrategy {

    /**
     * Null until setStrategy is called; each executeStrategy overload checks it before delegating.
     */
    private Strategy strategy;

    public static ImNetEaseStrategy build(){
        return new ImNetEaseStrategy();
    }

    public ChatRoomMessage buildChatRoomMsg(String room_id,String route){
        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
        chatRoomMessage.setRoute(route);
        chatRoomMessage.setRoom_id(room_id);
        return chatRoomMessage;
    }

    /**
     * Any exception while reading "member" or converting it with Gson is printed and swallowed,
     * and the message keeps its previous member when the result is null.
     */
    private void parseCustomMember(SafeJson jsonObject, ChatRoomMessage chatRoomMessage) {
        IMChatRoomMember member = null;
        try {
            String jsonMember = jsonObject.getString("member");
            member = GsonUtils.fromJson(jsonMember,IMChatRoomMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member != null) {
            chatRoomMessage.setImChatRoomMember(member);
        }
    }

    /**
     * Returns null and leaves the message untouched when "custom" does not parse to an attachment;
     * the member is read only when the JSON has a "member" key, and the attachment is set last.
     */
    public IMCustomAttachment parseImCustomAttach(SafeJson jsonObject, ChatRoomMessage chatRoomMessage) {
        IMCustomAttachment attachment = IMCustomAttachParser.parse(jsonObject.getString("custom"));
        if (attachment == null) return null;
        if (jsonObject.has("member")) {
            parseCustomMember(jsonObject, chatRoomMessage);
        }
        chatRoomMessage.setAttachment(attachment);
        return attachment;
    }

    public ImNetEaseStrategy setStrategy(Strategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public static ImNetEaseStrategy build(Strategy strategy){
        return new ImNetEaseStrategy().setStrategy(strategy);
    }

    public void executeStrategy(ChatRoomMessage message){
        if(strategy==null){
            return;
        }
        strategy.dealEventAction(message);
    }

    public void executeStrategy(SafeJson jsonWrapper){
        if(strategy==null){
            return;
        }
        strategy.dealEventAction(jsonWrapper);
    }

    public void executeStrategy(ChatRoomMessage message,SafeJson jsonWrapper){
        if(strategy==null){
            return;
        }
        strategy.dealEventAction(message,jsonWrapper);
    }

    /**
     * Routes to the shared dealCommonEventAction rather than a dealEventAction hook, passing
     * eventType through as the RoomEvent event code.
     */
    public void executeStrategy(ChatRoomMessage message,int eventType){
        if(strategy==null){
            return;
        }
        strategy.dealCommonEventAction(message,eventType);
    }
}
