/*
 * Models one chat room message for a multi-type list. It carries a room id, text, a route string,
 * sender member data, an optional custom attachment and display flags. newBuilder starts a message
 * from a room and a route, and setters fill in the rest. getItemType picks the row layout from the
 * route alone. isAitRoomMsg and isBanned derive their answers from the mention fields and the
 * option code.
 */
package com.pelridor.xchat_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;

import java.io.Serializable;

import app.storage.StringUtils;

/**
 * 聊天室消息
 */
public class ChatRoomMessage implements Serializable, MultiItemEntity {
    private String room_id;
    private String content;
    private String route;
    private IMChatRoomMember imChatRoomMember;//消息体的构成
    /**
     * attachment:该对象代表自定义消息的附件
     */
    private IMCustomAttachment attachment;
    /**
     * aitAccount：艾特用户的account
     * aitNick ： 用户的nick
     */
    private String aitAccount;
    private String aitNick;
    /**
     * option 禁言用户的敏感动作，2 表示被禁言
     */
    private int option;
    /**
     * fontColor and vipId are left out of toString, so they do not show in logged output.
     */
    private int fontColor;
    private int vipId;
    private int datingCardNum;

    @Override
    public String toString() {
        return "ChatRoomMessage{" +
                "room_id='" + room_id + '\'' +
                ", content='" + content + '\'' +
                ", route='" + route + '\'' +
                ", imChatRoomMember=" + imChatRoomMember +
                ", attachment=" + attachment +
                ", aitAccount='" + aitAccount + '\'' +
                ", aitNick='" + aitNick + '\'' +
                ", option=" + option +
                ", datingCardNum=" + datingCardNum +
                ", isUpperMicro=" + isUpperMicro +
                '}';
    }

    /**
     * isUpperMicro() returns true unless setUpperMicro(false) is called.
     */
    private boolean isUpperMicro = true;

    public ChatRoomMessage() {

    }

    public ChatRoomMessage(String room_id, String content) {
        this.room_id = room_id;
        this.content = content;
    }

    /**
     * Returns a finished object, not a builder. Only room_id and route are set; content and the
     * other references stay null, ints stay 0, and isUpperMicro stays true.
     */
    public static ChatRoomMessage newBuilder(String room_id, String route) {
        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
        chatRoomMessage.setRoom_id(room_id);
        chatRoomMessage.setRoute(route);

        return chatRoomMessage;
    }

    public String getAitAccount() {
        return aitAccount;
    }

    public String getAitNick() {
        return aitNick;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoute() {
        return route;
    }

    @Override
    public int getItemType() {
        // The literal is the receiver, so a null route gives -255 without throwing. Matching
        // ignores case, so "SENDIMAGEREPORT" also gives the IMAGE type.
        if ("sendImageReport".equalsIgnoreCase(route)) {
            return ChatRoomMessageType.IMAGE.getType();
        }
        return -255;
    }

    public IMCustomAttachment getAttachment() {
        return attachment;
    }

    public String getContent() {
        return content;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setAitAccount(String aitAccount) {
        this.aitAccount = aitAccount;
    }

    public void setAitNick(String aitNick) {
        this.aitNick = aitNick;
    }

    public void setAttachment(IMCustomAttachment attachment) {
        this.attachment = attachment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public IMChatRoomMember getImChatRoomMember() {
        return imChatRoomMember;
    }

    public void setImChatRoomMember(IMChatRoomMember imChatRoomMember) {
        this.imChatRoomMember = imChatRoomMember;
    }

    /**
     * 是否为@消息
     */
    public boolean isAitRoomMsg() {
        // The mention account and nick must both pass isNotEmpty; a message with only one of them
        // is not treated as a mention.
        return StringUtils.isNotEmpty(aitAccount) && StringUtils.isNotEmpty(aitNick);
    }

    /**
     * 是否为被禁言
     */
    public boolean isBanned() {
        // Only option 2 returns true; 0, 1 or any other code returns false.
        return option == 2;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getDatingCardNum() {
        return datingCardNum;
    }

    public void setDatingCardNum(int datingCardNum) {
        this.datingCardNum = datingCardNum;
    }

    public boolean isUpperMicro() {
        return isUpperMicro;
    }

    public void setUpperMicro(boolean upperMicro) {
        isUpperMicro = upperMicro;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }
}
