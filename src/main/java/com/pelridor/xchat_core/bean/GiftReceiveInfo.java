/*
 * Holds the details of one gift send: the sender (uid, nick, avatar), a single target or a list of
 * targets, the gift itself (id, name, count, price, type, urls), the room and combo counters. All
 * state is plain fields with getters and setters. The only derived answers are isTop,
 * isSendTargetTypeOfAllMic and isVoiceEffectGift, each testing one field against a fixed value or
 * emptiness. No method compares one field with another, so callers must keep related fields
 * consistent themselves, such as targetUid against targetUids or hasVggPic against vggUrl.
 */
package com.pelridor.xchat_core.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so Java derives one from the class shape, and
 * adding or removing fields changes it for stored instances.
 */
public class GiftReceiveInfo implements Serializable {

    private String userNo; // ERBAN-NO
    private String giftName; // 礼物名称
    private int giftId;// 礼物id
    private int giftNum; // 礼物个数
    private int goldPrice; // 礼物价格
    private int giftType;
    private long targetUid;
    private long uid;
    private String nick;
    private String avatar;
    private long roomId;
    private String targetNick;
    private String targetAvatar;
    /**
     * experLevel has a getter but no setter in this class.
     */
    private int experLevel;
    private int personCount;
    /**
     * targetUids sits alongside the single targetUid; no code here keeps the two in agreement, and
     * personCount is likewise not derived from the list's size.
     */
    private List<Long> targetUids;
    private String giftUrl;// 礼物地址
    private String voiceUrl;
    private int roomType; // 厅类型
    /**
     * useGiftPurseGold and userGiftPurseNum have getters only; no method in this class writes
     * them.
     */
    private int useGiftPurseGold; // 使用金币余额数量
    private int userGiftPurseNum; // 使用礼物余额数量
    //麦位排序
    private int isTop;
    /**
     * A plain long that only the setter writes; the class does not stamp the time itself.
     */
    private long giftSendTime;
    /**
     * These flags are separate from vggUrl and vapUrl, so a flag can be true while its url is
     * null, since nothing links them.
     */
    private boolean hasVggPic;
    private boolean hasVapPic;
    private long comboId;//连击id，默认为0
    /**
     * comboCount, comboFrequencyCount, comboRangEnd and ignoreComboCount change only through their
     * setters; this class does no combo arithmetic.
     */
    private long comboCount;
    private long comboFrequencyCount;
    private String vggUrl;//动画地址
    private String vapUrl;//动画地址
    /**
     * Raw target code; isSendTargetTypeOfAllMic treats only 12 as its all-mic case.
     */
    private int sendTargetType;
    //房间房主的用户UID
    private long roomOwnerID;
    private long roomUserErbanNo;
    private long comboRangEnd;
    private long ignoreComboCount;

    //连送时候的UUID
    private long sendUuid;

    public String getAvatar() {
        return avatar;
    }

    public long getComboCount() {
        return comboCount;
    }

    public long getComboFrequencyCount() {
        return comboFrequencyCount;
    }

    public long getComboId() {
        return comboId;
    }

    public long getComboRangEnd() {
        return comboRangEnd;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public long getGiftSendTime() {
        return giftSendTime;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public long getIgnoreComboCount() {
        return ignoreComboCount;
    }

    public int getIsTop() {
        // Returns the raw int, while isTop() reduces the same field to a boolean.
        return isTop;
    }

    public String getNick() {
        return nick;
    }

    public int getPersonCount() {
        return personCount;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getRoomUserErbanNo() {
        return roomUserErbanNo;
    }

    public int getSendTargetType() {
        return sendTargetType;
    }

    public long getSendUuid() {
        return sendUuid;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public List<Long> getTargetUids() {
        return targetUids;
    }

    public long getUid() {
        return uid;
    }

    public int getUseGiftPurseGold() {
        return useGiftPurseGold;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVapUrl() {
        return vapUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean isHasVapPic() {
        return hasVapPic;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public boolean isSendTargetTypeOfAllMic() {
        // Only a sendTargetType of exactly 12 returns true; the default 0 returns false.
        return sendTargetType == 12;
    }

    public boolean isTop() {
        // Only the code 1 counts; 0, 2 or any other value returns false.
        return isTop == 1;
    }

    public boolean isVoiceEffectGift() {
        // TextUtils.isEmpty is true for null or zero length, so a voiceUrl made only of spaces
        // still counts as a voice effect gift.
        return !TextUtils.isEmpty(voiceUrl);
    }

    /**
     * 发送者uid
     */
    public long senderUid() {
        // Returns the same uid field as getUid, so the two calls always agree.
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComboCount(long comboCount) {
        this.comboCount = comboCount;
    }

    public void setComboFrequencyCount(long comboFrequencyCount) {
        this.comboFrequencyCount = comboFrequencyCount;
    }

    public void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public void setComboRangEnd(long comboRangEnd) {
        this.comboRangEnd = comboRangEnd;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        // No range check here or in setGoldPrice; zero or negative values are stored as given.
        this.giftNum = giftNum;
    }

    public void setGiftSendTime(long giftSendTime) {
        this.giftSendTime = giftSendTime;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setHasVapPic(boolean hasVapPic) {
        this.hasVapPic = hasVapPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public void setIgnoreComboCount(long ignoreComboCount) {
        this.ignoreComboCount = ignoreComboCount;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUserErbanNo(long roomUserErbanNo) {
        this.roomUserErbanNo = roomUserErbanNo;
    }

    public void setSendTargetType(int sendTargetType) {
        this.sendTargetType = sendTargetType;
    }

    public void setSendUuid(long sendUuid) {
        this.sendUuid = sendUuid;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setTargetUids(List<Long> targetUids) {
        // Stores the caller's list by reference, so later changes to that list show through
        // getTargetUids.
        this.targetUids = targetUids;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVapUrl(String vapUrl) {
        this.vapUrl = vapUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    public String toString() {
        // Leaves out voiceUrl, vapUrl, hasVapPic, isTop, sendTargetType, roomOwnerID,
        // roomUserErbanNo and comboRangEnd, so log lines built from it do not show them.
        return "GiftReceiveInfo{" +
                "uid=" + uid +
                ", targetUid=" + targetUid +
                ", giftId=" + giftId +
                ", giftNum=" + giftNum +

                ", targetNick='" + targetNick + '\'' +
                ", targetAvatar='" + targetAvatar + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", personCount=" + personCount +
                ", roomId='" + roomId + '\'' +
                ", roomType=" + roomType +
                ", userNo='" + userNo + '\'' +
                ", userGiftPurseNum=" + userGiftPurseNum +
                ", useGiftPurseGold=" + useGiftPurseGold +
                ", giftSendTime=" + giftSendTime +
                ", experLevel=" + experLevel +
                ", giftType=" + giftType +
                ", giftUrl='" + giftUrl + '\'' +
                ", goldPrice=" + goldPrice +
                ", giftName='" + giftName + '\'' +
                ", hasVggPic=" + hasVggPic +
                ", vggUrl='" + vggUrl + '\'' +
                ", comboId=" + comboId +
                ", comboCount=" + comboCount +
                ", comboFrequencyCount=" + comboFrequencyCount +
                ", targetUids=" + targetUids +
                ", sendUuid=" + sendUuid +
                ", ignoreComboCount=" + ignoreComboCount +
                '}';
    }
}
