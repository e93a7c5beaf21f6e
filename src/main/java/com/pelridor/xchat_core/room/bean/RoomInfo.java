/*
 * Holds the full state of one chat room as a mutable bean that is Serializable and carries Gson
 * field-name annotations. An integer type code decides the room kind: isSeatRoom and both
 * isVideoRoom checks, like the static isAudioRoom, compare a type against the ROOMTYPE constants.
 * Several getters turn a raw int or byte flag into a boolean by testing for one exact value, so
 * any other value reads as false. Some fields are public and can be written directly, while
 * several private ones have a getter but no setter.
 */
package com.pelridor.xchat_core.room.bean;

import com.pelridor.xchat_core.bean.GiftInfo;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 描述 房间的具体信息
 */
public class RoomInfo implements Serializable {
    /**
     * 上麦模式-保留字段
     */
    public static final int MIC_MODE_DEFAULT = 1;
    /**
     * 上麦模式-可抱麦
     */
    public static final int MIC_MODE_QUEUE = 2;
    /**
     * 房间类型-家园
     */
    public static final int ROOMTYPE_HOME_PARTY = 3;
    /**
     * 房间类型-视频六人
     */
    public static final int ROOMTYPE_VIDEO_SEVEN = 6;
    /**
     * 房间类型-音频多人
     */
    @Deprecated
    public static final int ROOMTYPE_AUDIO_THREE = 5;
    /**
     * 房间类型-视频包厢
     */
    public static final int ROOMTYPE_VIDEO_THREE = 4;
    /**
     * Stage room type. isSeatRoom tests for this value alone, both isVideoRoom checks count it as
     * video, and isAudioRoom does not include it.
     */
    public static final int ROOMTYPE_STAGE_ROOM = 9;


    /**
     * 房间类型-视频七人
     */
    @Deprecated
    public static final int ROOMTYPE_VIDEO_SEVEN_ANGEL = 7;

    /**
     * 房间类型-密室
     */
    @Deprecated
    public static final int ROOMTYPE_EXCLUSIVE_ROOM = 8;

    private long uid;
    private int officeUser;

    private long roomId;
    /**
     * title, roomPwd, the tag fields, tagId, tagIdNew, onlineNum and the rocket fields are public,
     * so callers can change them without going through a setter.
     */
    public String title;
    private int type;
    private String avatar;
    private String roomNotice;
    private String roomDesc;
    private String backPic;
    private String backPicUrl;
    private String playInfo;
    /**
     * 是否接收房消息；1-开启,0-关闭
     */
    private byte remindSwitch;
    /**
     * 礼物特效开关
     */
    private int giftEffectSwitch;
    /**
     * 公屏开关；1-开启,0-关闭
     */
    private int publicChatSwitch;
    private int audioLevel;
    private boolean valid;
    private List<RoomChatHistoryInfo> chatHistory;
    /**
     * Exposed through getRoomRank and setRoomRank, not through accessors named after the field.
     */
    private int dayRank;
    private List<String> avatarList;
    private boolean lightUpRoom;
    private int audioChannel;
    private long erbanNo;
    public String roomPwd;
    public String roomTagAr;
    public String roomTagEn;//英语标签名称
    public String tagPict;
    public int tagId;
    /**
     * tagIdNew is a long and tagId an int; they are separate fields and neither is derived from
     * the other.
     */
    public long tagIdNew;
    public int onlineNum;
    private int applyMicGlodNum;
    /**
     * 上麦倒计时
     */
    private byte upmicCountdown;
    private String upMicText;
    /**
     * 是否 可以上麦：1 可以上麦，0 不可以
     */
    private byte isApplyMic;
    /**
     * 是否已加入贵族
     */
    private byte isJoinFamily;
    /**
     * 承包麦是否有可领取的金币
     */
    private int upMicAwardRemain;
    private long honeyValue;
    /**
     * 封号字段 0：未封号 1，封1天 2，永久封
     */
    private byte ban;

    /**
     * Read by hasRedPackage, which treats only a positive id as a live red packet.
     */
    private long redPkgId;
    private boolean attention;

    @SerializedName("ticketGiftList")
    private List<GiftInfo> ticketGiftDetailList;//印票分享礼物列表
    /**
     * 房间日粗值
     */
    @SerializedName("dayGold")
    private int dayGold;
    @SerializedName("ticketGiftNum")
    private int ticketGiftNum;//印票礼物数量

    @SerializedName("ticketGift")
    private GiftInfo ticketGift;//其他用户印票礼物

    @SerializedName("anchorLv")
    private int anchorLv;//发起人等级对象（只返回等级）
    /**
     * 主播中奖状态:true代表中奖,false代表没中奖
     */
    private boolean showEgg = false;

    /**
     * These keep their initial values (0.0, 0, "1" and "-1") after either constructor until
     * something overwrites them; Gson also leaves them as set when it builds the object through
     * the no-arg constructor and the JSON lacks the keys.
     */
    public double rocketWater;
    public int rocketTime = 0;
    public String rocketGrade = "1";
    public String blastGrade = "-1";

    private long totalWealth;
    private int charmSwitch; //魅力值榜单开关
    private int charmOpen; //魅力值功能开关
    /**
     * Boxed Integer, so it can stay null when nothing sets it; getHotGame turns null into 0.
     */
    private Integer hotGame;
    private int roomPkStatus;
    @SerializedName("micNum")
    private int micNum;

    public long getTagIdNew() {
        return tagIdNew;
    }

    public void setTagIdNew(long tagIdNew) {
        this.tagIdNew = tagIdNew;
    }

    public String getRoomTagAr() {
        return roomTagAr;
    }

    public void setRoomTagAr(String roomTagAr) {
        this.roomTagAr = roomTagAr;
    }

    public String getRoomTagEn() {
        return roomTagEn;
    }

    public void setRoomTagEn(String roomTagEn) {
        this.roomTagEn = roomTagEn;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public void setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
    }

    public boolean isAttention() {
        return attention;
    }

    public GiftInfo getTicketGift() {
        return ticketGift;
    }

    public void setTicketGift(GiftInfo ticketGift) {
        this.ticketGift = ticketGift;
    }

    public int getTicketGiftNum() {
        return ticketGiftNum;
    }

    public void setTicketGiftNum(int ticketGiftNum) {
        this.ticketGiftNum = ticketGiftNum;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getOfficeUser() {
        return officeUser;
    }

    public void setOfficeUser(int officeUser) {
        this.officeUser = officeUser;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    /**
     * Returns dayRank; the getter name differs from the field name.
     */
    public int getRoomRank() {
        return dayRank;
    }

    public void setRoomRank(int dayRank) {
        this.dayRank = dayRank;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when redPkgId is above zero; a freshly built instance has 0 and reads false, and a
     * negative id also reads false.
     */
    public boolean hasRedPackage() {
        return redPkgId > 0;
    }

    /**
     * True only for type 9 (ROOMTYPE_STAGE_ROOM); every other code, including the other video
     * types, returns false.
     */
    public boolean isSeatRoom() {
        return getType() == ROOMTYPE_STAGE_ROOM;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    /**
     * backPicUrl has no setter, so within this class it is only read, separately from backPic.
     */
    public String getBackPicUrl() {
        return backPicUrl;
    }


    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    /**
     * Maps the int flag to a boolean: 1 gives true, while 0 or any other value such as 2 gives
     * false.
     */
    public boolean getCharmOpen() {
        return charmOpen == 1;
    }

    public void setCharmOpen(int charmOpen) {
        this.charmOpen = charmOpen;
    }

    /**
     * Returns the raw byte without turning it into a boolean, so callers compare it to 1 (on) or 0
     * (off) themselves.
     */
    public byte getRemindSwitch() {
        return remindSwitch;
    }

    /**
     * 礼物特效开关
     */
    public int getGiftEffectSwitch() {
        return giftEffectSwitch;
    }

    public void setGiftEffectSwitch(int giftEffectSwitch) {
        this.giftEffectSwitch = giftEffectSwitch;
    }

    public int getPublicChatSwitch() {
        return publicChatSwitch;
    }

    /**
     * 麦位数量
     */
    public int getMicNum() {
        return micNum;
    }

    /**
     * 获取普通房正常坑位数
     */
    public int getNormalMicNum() {
        // Adds one to the stored micNum with no bounds check, e.g. micNum 8 gives 9 and micNum 0
        // gives 1; Integer.MAX_VALUE would wrap to a negative number.
        return micNum+1;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    /**
     * Same rule as getCharmOpen: only a stored 1 reads as true.
     */
    public boolean getCharmSwitch() {
        return charmSwitch == 1;
    }

    public void setCharmSwitch(int charmSwitch) {
        this.charmSwitch = charmSwitch;
    }

    public int getAudioLevel() {
        return audioLevel;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List<RoomChatHistoryInfo> getChatHistory() {
        return chatHistory;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }

    public boolean isLightUpRoom() {
        return lightUpRoom;
    }

    public void setLightUpRoom(boolean lightUpRoom) {
        this.lightUpRoom = lightUpRoom;
    }


    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }


    public long getErbanNo() {
        return erbanNo;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getApplyMicGlodNum() {
        return applyMicGlodNum;
    }

    /**
     * 上麦模式
     */
    public int getUpMicType() {
        // Returns the stored value unchecked; nothing here limits it to MIC_MODE_DEFAULT or
        // MIC_MODE_QUEUE.
        return upMicType;
    }

    public void setUpMicType(int upMicType) {
        this.upMicType = upMicType;
    }

    /**
     * Declared after its accessors; Java field order does not affect access from those methods.
     */
    private int upMicType;

    public byte getUpmicCountdown() {
        return upmicCountdown;
    }

    /**
     * Only a byte value of exactly 1 means the user may go on the mic; 0 or any other value gives
     * false.
     */
    public boolean getIsApplyMic() {
        return isApplyMic == 1;
    }

    public String getUpMicText() {
        return upMicText;
    }

    /**
     * 判断用户是否是贵族
     */
    public boolean isJoinFamily() {
        // Compares the byte field to exactly 1, so 0 and every other value read as false.
        return isJoinFamily == 1;
    }

    public int getUpMicAwardRemain() {
        return upMicAwardRemain;
    }

    public long getHoneyValue() {
        return honeyValue;
    }

    /**
     * Only ban code 2 counts as banned; per the field's own codes, a one-day ban (1) and no ban
     * (0) both return false here.
     */
    public boolean isBanned() {
        return this.ban == 2;
    }

    public long getRedPkgId() {
        return redPkgId;
    }

    public void setRedPkgId(long redPkgId) {
        this.redPkgId = redPkgId;
    }

    public List<GiftInfo> getTicketGiftDetailList() {
        return ticketGiftDetailList;
    }

    public int getDayGold() {
        return dayGold;
    }

    public int getAnchorLv() {
        return anchorLv;
    }

    public void setAnchorLv(int anchorLv) {
        this.anchorLv = anchorLv;
    }

    public void setTicketGiftDetailList(List<GiftInfo> ticketGiftDetailList) {
        this.ticketGiftDetailList = ticketGiftDetailList;
    }

    public void setDayGold(int dayGold) {
        this.dayGold = dayGold;
    }

    public boolean isShowEgg() {
        return showEgg;
    }

    public void setShowEgg(boolean showEgg) {
        this.showEgg = showEgg;
    }

    public long getTotalWealth() {
        return totalWealth;
    }

    public void setTotalWealth(long totalWealth) {
        this.totalWealth = totalWealth;
    }

    public int getHotGame() {
        // Unboxes hotGame safely: null gives 0, otherwise the stored number, e.g. 3 stays 3.
        return hotGame == null ? 0 : hotGame;
    }

    public int getRoomPkStatus() {
        return roomPkStatus;
    }

    /**
     * True only when roomPkStatus is exactly 1; 0 and every other status read as not in a PK.
     */
    public boolean isPking() {
        return roomPkStatus == 1;
    }

    public void setRoomPkStatus(int roomPkStatus) {
        this.roomPkStatus = roomPkStatus;
    }

    public String getTagPict() {
        return tagPict;
    }

    @Override
    public String toString() {
        // Lists a fixed set of fields by hand, so a new field shows up in this output only once it
        // is added here; the tag text fields, tagIdNew, tagPict, hotGame, roomPkStatus and
        // upMicType are not listed.
        return "RoomInfo{" +
                "uid=" + uid +
                ", officeUser=" + officeUser +
                ", roomId=" + roomId +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", avatar='" + avatar + '\'' +
                ", roomNotice='" + roomNotice + '\'' +
                ", roomDesc='" + roomDesc + '\'' +
                ", backPic='" + backPic + '\'' +
                ", backPicUrl='" + backPicUrl + '\'' +
                ", playInfo='" + playInfo + '\'' +
                ", remindSwitch=" + remindSwitch +
                ", giftEffectSwitch=" + giftEffectSwitch +
                ", publicChatSwitch=" + publicChatSwitch +
                ", audioLevel=" + audioLevel +
                ", valid=" + valid +
                ", chatHistory=" + chatHistory +
                ", dayRank=" + dayRank +
                ", avatarList=" + avatarList +
                ", lightUpRoom=" + lightUpRoom +
                ", audioChannel=" + audioChannel +
                ", erbanNo=" + erbanNo +
                ", roomPwd='" + roomPwd + '\'' +
                ", tagId=" + tagId +
                ", onlineNum=" + onlineNum +
                ", applyMicGlodNum=" + applyMicGlodNum +
                ", upmicCountdown=" + upmicCountdown +
                ", upMicText='" + upMicText + '\'' +
                ", isApplyMic=" + isApplyMic +
                ", isJoinFamily=" + isJoinFamily +
                ", upMicAwardRemain=" + upMicAwardRemain +
                ", honeyValue=" + honeyValue +
                ", ban=" + ban +
                ", redPkgId=" + redPkgId +
                ", attention=" + attention +
                ", ticketGiftDetailList=" + ticketGiftDetailList +
                ", dayGold=" + dayGold +
                ", ticketGiftNum=" + ticketGiftNum +
                ", ticketGift=" + ticketGift +
                ", anchorLv=" + anchorLv +
                ", showEgg=" + showEgg +
                ", rocketWater=" + rocketWater +
                ", rocketTime=" + rocketTime +
                ", rocketGrade='" + rocketGrade + '\'' +
                ", blastGrade='" + blastGrade + '\'' +
                ", totalWealth=" + totalWealth +
                ", charmSwitch=" + charmSwitch +
                ", charmOpen=" + charmOpen +
                ", micNum=" + micNum +
                '}';
    }

    /**
     * Sets only the type code; every other field keeps its default or its initializer value.
     */
    public RoomInfo(int type) {
        this.type = type;
    }

    /**
     * No-arg constructor; Gson can use it, which keeps the field initializers in place.
     */
    public RoomInfo() {
    }

    /**
     * Counts type 5 (deprecated ROOMTYPE_AUDIO_THREE) and type 3 (ROOMTYPE_HOME_PARTY) as audio,
     * so type 6 gives false. Type 7 passes neither this check nor isVideoRoom.
     */
    public static boolean isAudioRoom(int type) {
        return (type == ROOMTYPE_AUDIO_THREE || type == ROOMTYPE_HOME_PARTY);
    }

    /**
     * Codes 4, 6, 8 and 9 are video; for example type 3 gives false here and true in isAudioRoom.
     */
    public static boolean isVideoRoom(int type) {
        return (type == ROOMTYPE_VIDEO_THREE || type == ROOMTYPE_VIDEO_SEVEN || type == ROOMTYPE_EXCLUSIVE_ROOM || type == ROOMTYPE_STAGE_ROOM);
    }

    public boolean isVideoRoom() {
        // Repeats the static list instead of calling it, so a change to one list has to be copied
        // to the other to keep both checks the same.
        return (type == ROOMTYPE_VIDEO_THREE || type == ROOMTYPE_VIDEO_SEVEN || type == ROOMTYPE_EXCLUSIVE_ROOM || type == ROOMTYPE_STAGE_ROOM);
    }

}
