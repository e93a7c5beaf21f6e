/*
 * Holds the data for one full-screen banner: the room and users it concerns, the gift and gold
 * involved, pictures, a voice URL and two nested entities. Every getter returns its field as
 * stored and every setter overwrites it with no check, so whatever the producer sets is exactly
 * what the banner view reads.
 */
package com.pelridor.xchat_core.bean;

/**
 * One entry of the room's full-screen banner queue. type selects the layout the banner view uses.
 */
public class FullBannerBean {

    /**
     * These three are public fields, read and written directly rather than through the getter and
     * setter pairs below.
     */
    public boolean inRoom;
    public int roomType;
    public double luckyGiftFullBannerMessageProportion;

    private int type;
    private long roomUid;
    private long roomUserErbanNo;
    private String name;
    private String giftName;
    private String giftUrl;
    private String taName;
    private long gold;
    private String headerUrl;
    /**
     * voiceUrl starts as an empty string rather than null, so a banner whose voice is never set
     * still returns a non-null value.
     */
    private String voiceUrl = "";
    private String avatar;
    private String nick;
    /**
     * Both nested entities stay null unless their setters are called, so readers must check for
     * null before using them.
     */
    private RoomFullStageUpgradesEntity roomFullStageUpgradesEntity;
    private RoomFullMultipleEXPEntity roomFullMultipleEXPEntity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public long getRoomUserErbanNo() {
        return roomUserErbanNo;
    }

    public void setRoomUserErbanNo(long roomUserErbanNo) {
        this.roomUserErbanNo = roomUserErbanNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getTaName() {
        return taName;
    }

    public void setTaName(String taName) {
        this.taName = taName;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public RoomFullStageUpgradesEntity getRoomFullStageUpgradesEntity() {
        return roomFullStageUpgradesEntity;
    }

    /**
     * Stores the reference as given without copying it, so later changes to the entity are seen
     * through this banner.
     */
    public void setRoomFullStageUpgradesEntity(RoomFullStageUpgradesEntity roomFullStageUpgradesEntity) {
        this.roomFullStageUpgradesEntity = roomFullStageUpgradesEntity;
    }

    public RoomFullMultipleEXPEntity getRoomFullMultipleEXPEntity() {
        return roomFullMultipleEXPEntity;
    }

    public void setRoomFullMultipleEXPEntity(RoomFullMultipleEXPEntity roomFullMultipleEXPEntity) {
        this.roomFullMultipleEXPEntity = roomFullMultipleEXPEntity;
    }
}
