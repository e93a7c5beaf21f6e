/*
 * A mutable event object for the voice room stream, carrying an event code plus whichever fields
 * that code uses. Each setter stores its value as given, without copying, and returns this. Fields
 * a producer never sets keep their Java defaults of 0 or null, so a consumer should read only the
 * fields that match the event code.
 */
package com.pelridor.xchat_core.im;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.GTOpenRoomInfo;
import com.pelridor.xchat_core.bean.RedPackageInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;

import java.util.List;

/**
 * One event of the voice room stream ({@link IMNetEaseManager#getChatRoomEventObservable()}): the
 * event code and what that code carries. Setters return this so an event is built in one chain.
 */
public class RoomEvent {
    /**
     * The code consumers switch on. No field is checked against it, so nothing enforces which
     * fields are filled.
     */
    private int event;
    private String account;
    /**
     * A single seat index; micPositionList serves events that concern several seats.
     */
    private int micPosition;
    /**
     * Stored by reference: later changes to the caller's list show through this event.
     */
    private List<Integer> micPositionList;
    /**
     * Paired with reason_msg for events that carry a reason; both stay 0 and null otherwise.
     */
    private int reason_no;
    private String reason_msg;
    private ChatRoomMessage chatRoomMessage;
    private RoomInfo roomInfo;
    private RoomQueueInfo roomQueueInfo;
    /**
     * Kept apart from redPackageInfo, so an event can name a red package by id without carrying
     * its details.
     */
    private long redPackageId;
    private RedPackageInfo redPackageInfo;
    private long honeyValue;
    private int logDay;
    private GTOpenRoomInfo getuiPushExtra;

    public int getEvent() {
        return event;
    }

    /**
     * Returning this allows one chain, for example new
     * RoomEvent().setEvent(code).setAccount(uid).setMicPosition(2).
     */
    public RoomEvent setEvent(int event) {
        this.event = event;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public RoomEvent setAccount(String account) {
        this.account = account;
        return this;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public RoomEvent setMicPosition(int micPosition) {
        this.micPosition = micPosition;
        return this;
    }

    public List<Integer> getMicPositionList() {
        return micPositionList;
    }

    /**
     * Null is accepted and stored like any other value.
     */
    public RoomEvent setMicPositionList(List<Integer> micPositionList) {
        this.micPositionList = micPositionList;
        return this;
    }

    public int getReason_no() {
        return reason_no;
    }

    public RoomEvent setReason_no(int reason_no) {
        this.reason_no = reason_no;
        return this;
    }

    public String getReason_msg() {
        return reason_msg;
    }

    public RoomEvent setReason_msg(String reason_msg) {
        this.reason_msg = reason_msg;
        return this;
    }

    public ChatRoomMessage getChatRoomMessage() {
        return chatRoomMessage;
    }

    public RoomEvent setChatRoomMessage(ChatRoomMessage chatRoomMessage) {
        this.chatRoomMessage = chatRoomMessage;
        return this;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public RoomEvent setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    public RoomQueueInfo getRoomQueueInfo() {
        return roomQueueInfo;
    }

    public RoomEvent setRoomQueueInfo(RoomQueueInfo roomQueueInfo) {
        this.roomQueueInfo = roomQueueInfo;
        return this;
    }

    public long getRedPackageId() {
        return redPackageId;
    }

    public RoomEvent setRedPackageId(long redPackageId) {
        this.redPackageId = redPackageId;
        return this;
    }

    public RedPackageInfo getRedPackageInfo() {
        return redPackageInfo;
    }

    public RoomEvent setRedPackageInfo(RedPackageInfo redPackageInfo) {
        this.redPackageInfo = redPackageInfo;
        return this;
    }

    public long getHoneyValue() {
        return honeyValue;
    }

    public RoomEvent setHoneyValue(long honeyValue) {
        this.honeyValue = honeyValue;
        return this;
    }

    public int getLogDay() {
        return logDay;
    }

    public RoomEvent setLogDay(int logDay) {
        this.logDay = logDay;
        return this;
    }

    public GTOpenRoomInfo getGetuiPushExtra() {
        return getuiPushExtra;
    }

    public RoomEvent setGetuiPushExtra(GTOpenRoomInfo getuiPushExtra) {
        this.getuiPushExtra = getuiPushExtra;
        return this;
    }
}
