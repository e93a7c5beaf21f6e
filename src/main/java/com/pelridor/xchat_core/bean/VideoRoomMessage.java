/*
 * Carries the extra data a chat-room message needs for video-room events, extending
 * ChatRoomMessage and marked Serializable so the whole object can be serialized with its parent's
 * state. Fields cover seat position, the target and room user ids, gift and new-user gift data, PK
 * values, countdowns, waiting-queue counts and invite or pull flags. Each field is set and read
 * through a plain accessor with no checks or defaults beyond Java's zero, false and null, so any
 * combination of fields may be filled. The one derived value is upMicroNeedGold, which reads
 * needGold.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Des 视频房特殊业务消息
 */

public class VideoRoomMessage extends ChatRoomMessage implements Serializable {

    private int position;

    private long recordId;

    private IMChatRoomMember motherMember;

    private int recommendType;

    private long roomUid;

    private PkValueInfo pkValueInfo;

    /**
     * Numeric type and typeStr are stored independently; nothing here keeps them consistent, so
     * callers must set whichever one the reader expects.
     */
    private int type;

    private String typeStr;


    private GiftInfo noteGift;

    private GiftInfo friendGift;

    private int countDown;

    /**
     * Stays null until set, and the getter returns this same list instance, so changes made by a
     * caller are seen by the message.
     */
    private ArrayList<NewUserGiftInfo> newUserGiftInfos;

    private int count;

    private boolean pullUser;

    public boolean isInviteUpMic() {
        return inviteUpMic;
    }

    public void setInviteUpMic(boolean inviteUpMic) {
        this.inviteUpMic = inviteUpMic;
    }

    /**
     * Declared after its accessors; defaults to false until setInviteUpMic is called, like
     * pullUser.
     */
    private boolean inviteUpMic;


    public boolean isPullUser() {
        return pullUser;
    }

    public void setPullUser(boolean pullUser) {
        this.pullUser = pullUser;
    }

    private int gender;

    private int silvercoin;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<NewUserGiftInfo> getNewUserGiftInfos() {
        return newUserGiftInfos;
    }

    public void setNewUserGiftInfos(ArrayList<NewUserGiftInfo> newUserGiftInfos) {
        this.newUserGiftInfos = newUserGiftInfos;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public GiftInfo getFriendGift() {
        return friendGift;
    }

    public void setFriendGift(GiftInfo friendGift) {
        this.friendGift = friendGift;
    }

    public GiftInfo getNoteGift() {
        return noteGift;
    }

    public void setNoteGift(GiftInfo noteGift) {
        this.noteGift = noteGift;
    }

    /**
     * WaitQueuePersonInfo is itself Serializable, so these queue counts are serialized along with
     * the message.
     */
    private WaitQueuePersonInfo waitQueuePersonInfo;

    /**
     * 上麦需要花费的金币
     */
    private int needGold;

    public WaitQueuePersonInfo getWaitQueuePersonInfo() {
        return waitQueuePersonInfo;
    }

    public void setWaitQueuePersonInfo(WaitQueuePersonInfo waitQueuePersonInfo) {
        this.waitQueuePersonInfo = waitQueuePersonInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public IMChatRoomMember getMotherMember() {
        return motherMember;
    }

    public void setMotherMember(IMChatRoomMember motherMember) {
        this.motherMember = motherMember;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    /**
     * Defaults to 0 when no target user has been set, so 0 cannot be told apart from an unset
     * value.
     */
    private long toUid;

    public PkValueInfo getPkValueInfo() {
        return pkValueInfo;
    }

    public void setPkValueInfo(PkValueInfo pkValueInfo) {
        this.pkValueInfo = pkValueInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public int getSilvercoin() {
        return silvercoin;
    }

    public void setSilvercoin(int silvercoin) {
        this.silvercoin = silvercoin;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    public void setNeedGold(int needGold) {
        this.needGold = needGold;
    }

    /**
     * True only for a strictly positive cost: needGold 50 gives true, while 0, the default, or any
     * negative value gives false.
     */
    public boolean upMicroNeedGold() {
        return needGold > 0;
    }

    public int getNeedGold() {
        return needGold;
    }
}
