/*
 * Describes a member entering a room. It carries the member's uid, levels, vip id, nickname and
 * avatar. It also carries car assets (image, name, SVGA, VAP and voice URLs) and an optional
 * RoomEffectInfo. Every field defaults to 0 or null until its setter runs. The class implements
 * neither Serializable nor Parcelable, even though the RoomEffectInfo it carries is Parcelable.
 */
package com.pelridor.xchat_core.bean;

public class RoomMemberComeInfo {
    private int experLevel;
    private int vipId;
    private String nickName;
    private String userAvatar;
    private String carImgUrl;
    private String carName;
    private String carSvgaUrl;
    private String carVoiceUrl;
    /**
     * A boxed Boolean, so it has three states: true, false, or null when never set.
     */
    private Boolean carHasVoice;
    private String carVapUrl;

    private long uid;
    private int charmLevel;
    /**
     * A Parcelable object held by reference. The setter stores the given instance without copying
     * it.
     */
    private RoomEffectInfo roomEffectInfo;

    /**
     * Can return null. Unboxing the result straight into a boolean, for example in an if
     * condition, throws NullPointerException in that case.
     */
    public Boolean getCarHasVoice() {
        return carHasVoice;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarSvgaUrl() {
        return carSvgaUrl;
    }

    public String getCarVapUrl() {
        return carVapUrl;
    }

    public String getCarVoiceUrl() {
        return carVoiceUrl;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public RoomEffectInfo getRoomEffectInfo() {
        return roomEffectInfo;
    }

    public long getUid() {
        return uid;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getVipId() {
        return vipId;
    }

    public void setCarHasVoice(Boolean carHasVoice) {
        this.carHasVoice = carHasVoice;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarSvgaUrl(String carSvgaUrl) {
        this.carSvgaUrl = carSvgaUrl;
    }

    public void setCarVapUrl(String carVapUrl) {
        this.carVapUrl = carVapUrl;
    }

    public void setCarVoiceUrl(String carVoiceUrl) {
        this.carVoiceUrl = carVoiceUrl;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the caller's instance as is, so later changes to that RoomEffectInfo show through
     * getRoomEffectInfo.
     */
    public void setRoomEffectInfo(RoomEffectInfo roomEffectInfo) {
        this.roomEffectInfo = roomEffectInfo;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    /**
     * Prints uid, levels, names, car image, car SVGA URL and the nested RoomEffectInfo via that
     * object's own toString.
     */
    @Override
    public String toString() {
        return "RoomMemberComeInfo{" +
                "userAvatar='" + userAvatar + '\'' +
                ", experLevel=" + experLevel +
                ", nickName='" + nickName + '\'' +
                ", carImgUrl='" + carImgUrl + '\'' +
                ", carName='" + carName + '\'' +
                ", vipId=" + vipId +
                ", uid=" + uid +
                ", roomEffectInfo=" + roomEffectInfo +
                ", carSvgaUrl='" + carSvgaUrl + '\'' +
                '}';
    }
}
