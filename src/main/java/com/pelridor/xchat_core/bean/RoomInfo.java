/*
 * Room state model. It holds identity, description, mic and manager counts, gift and ticket data,
 * chat history and status codes. The Gson SerializedName annotations name JSON keys. Static and
 * instance helpers sort the int type into audio, video and seat rooms using the ROOMTYPE
 * constants. Several getters turn raw int or byte codes into booleans by comparing with one fixed
 * value.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;


public class RoomInfo implements Serializable {
    public static final int MIC_MODE_DEFAULT = 0x01;

    /**
     * Deprecated, but isAudioRoom still returns true for code 5.
     */
    @Deprecated
    public static final int ROOMTYPE_AUDIO_THREE = 5;
    /**
     * Room type codes compared against type. 3 and 5 count as audio; 4, 6, 8 and 9 count as video.
     */
    public static final int ROOMTYPE_HOME_PARTY = 3;
    public static final int ROOMTYPE_VIDEO_THREE = 4;
    public static final int ROOMTYPE_VIDEO_SEVEN = 6;
    /**
     * Deprecated, but both isVideoRoom variants still return true for code 8.
     */
    @Deprecated
    public static final int ROOMTYPE_EXCLUSIVE_ROOM = 8;
    /**
     * Code 9 is the only type for which isSeatRoom is true. It also counts as a video room.
     */
    public static final int ROOMTYPE_STAGE_ROOM = 9;
    private long uid;
    private long roomId;
    private String avatar;

    /**
     * Public, so it can be set directly as well as through setTitle. onlineNum and roomPwd are
     * exposed the same way.
     */
    public String title;

    private String roomDesc;
    private String roomNotice;
    /**
     * The no-arg constructor leaves this at 0, which matches no ROOMTYPE constant. For such an
     * instance, isVideoRoom and isSeatRoom both return false.
     */
    private int type;

    private int managerNum;
    private int maxManagerNum;
    /**
     * SerializedName gives the serialized key. For micNum, dayGold, anchorLv, ticketGift and
     * ticketGiftNum it matches the field name.
     */
    @SerializedName("micNum")
    private int micNum;
    private long erbanNo;
    private String backPic;
    public int onlineNum;
    @SerializedName("dayGold")
    private int dayGold;
    @SerializedName("anchorLv")
    private int anchorLv;
    private boolean valid;
    private boolean attention;
    public String roomPwd;

    public int tagId;
    public long tagIdNew;
    public String tagPict;
    public String roomTagAr;
    public String roomTagEn;

    private int charmSwitch;

    private String upMicText;

    private int roomLevel;
    private RoomLevelExt roomLevelExtDTO;
    private int upMicAwardRemain;
    @SerializedName("ticketGift")
    private GiftInfo ticketGift;
    /**
     * Here the JSON key "ticketGiftList" differs from the field name ticketGiftDetailList, so
     * renaming the field does not change the key.
     */
    @SerializedName("ticketGiftList")
    private List<GiftInfo> ticketGiftDetailList;

    private int upMicType;

    @SerializedName("ticketGiftNum")
    private int ticketGiftNum;

    private String playInfo;


    /**
     * A boxed Integer, so it can hold null. getHotGame maps null to 0 to avoid an unboxing
     * NullPointerException.
     */
    private Integer hotGame;
    private int audioLevel;
    private int roomConnectMicSize;


    private int isCanConnectMic;
    private int dayRank;
    /**
     * isApplyMic, remindSwitch and ban are stored as bytes. Callers read them through getters that
     * compare with fixed values, except getRemindSwitch, which returns the raw byte.
     */
    private byte isApplyMic;
    private List<RoomChatHistoryInfo> chatHistory;

    private int giftEffectSwitch;

    private long honeyValue;

    private byte remindSwitch;

    private long redPkgId;

    private int publicChatSwitch;

    private int roomPkStatus;

    private long multiplyTime;

    private double multiply;

    private byte ban;
    private int avatarGif;

    private boolean showEgg = false;

    /**
     * The four rocket fields are public and carry initializers. Code that never assigns them sees
     * 0.0, 0, "1" and "-1".
     */
    public double rocketWater;
    public int rocketTime = 0;
    public String rocketGrade = "1";
    public String blastGrade = "-1";

    public boolean isShowEgg() {
        return showEgg;
    }

    public RoomInfo() {

    }

    public RoomInfo(int type) {
        this.type = type;
    }

    /**
     * Static check on any type code. For example, 3 returns true, 4 returns false, and the default
     * 0 returns false.
     */
    public static boolean isAudioRoom(int roomType) {
        return (roomType == ROOMTYPE_AUDIO_THREE) ||
                (roomType == ROOMTYPE_HOME_PARTY);
    }


    /**
     * Lists the same four codes as the instance isVideoRoom, so the two lists must be kept
     * identical.
     */
    public static boolean isVideoRoom(int roomType) {
        return roomType == ROOMTYPE_VIDEO_THREE
                || roomType == ROOMTYPE_VIDEO_SEVEN
                || roomType == ROOMTYPE_EXCLUSIVE_ROOM
                || roomType == ROOMTYPE_STAGE_ROOM;
    }

    /**
     * Only a status of exactly 1 counts as an ongoing PK; 0, 2 or any other value gives false.
     */
    public boolean isPking() {
        return roomPkStatus == 1;
    }

    public boolean isVideoRoom() {
        return type == ROOMTYPE_VIDEO_THREE
                || type == ROOMTYPE_VIDEO_SEVEN
                || type == ROOMTYPE_EXCLUSIVE_ROOM
                || type == ROOMTYPE_STAGE_ROOM;
    }


    /**
     * Only code 9 qualifies, so every seat room is also a video room, but not the reverse.
     */
    public boolean isSeatRoom() {
        return getType() == ROOMTYPE_STAGE_ROOM;
    }

    /**
     * Any id above 0 means a red packet exists; 0 or a negative id means none.
     */
    public boolean hasRedPackage() {
        return redPkgId > 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public boolean isAttention() {
        return attention;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }


    public long getUid() {
        return uid;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAnchorLv(int anchorLv) {
        this.anchorLv = anchorLv;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    /**
     * The parameter name differs from the field, but the value is stored in dayGold and read back
     * by getDayGold.
     */
    public void setDayGold(int day30Gold) {
        this.dayGold = day30Gold;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setMicNum(int micNum) {
        this.micNum = micNum;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }


    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Returns true only when charmSwitch is exactly 1.
     */
    public boolean getCharmSwitch() {
        return charmSwitch == 1;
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

    public int getDayGold() {
        return dayGold;
    }

    public String getUpMicText() {
        return upMicText;
    }

    public int getUpMicAwardRemain() {
        return upMicAwardRemain;
    }

    public int getRoomLevel() {
        return roomLevel;
    }

    public List<GiftInfo> getTicketGiftDetailList() {
        return ticketGiftDetailList;
    }

    public int getUpMicType() {
        return upMicType;
    }

    public String getBackPic() {
        return backPic;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public int getAnchorLv() {
        return anchorLv;
    }

    public int getHotGame() {
        return hotGame == null ? 0 : hotGame;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public RoomLevelExt getRoomLevelExtDTO() {
        return roomLevelExtDTO;
    }


    public long getMultiplyTime() {
        return multiplyTime;
    }

    public double getMultiply() {
        return multiply;
    }

    /**
     * Only ban code 2 counts as banned; 0, 1 or any other byte returns false.
     */
    public boolean isBanned() {
        return ban == 2;
    }

    public boolean isAvatarGif() {
        return avatarGif == 1;
    }

    public byte getRemindSwitch() {
        return remindSwitch;
    }

    public long getRedPkgId() {
        return redPkgId;
    }

    public int getPublicChatSwitch() {
        return publicChatSwitch;
    }

    public int getRoomPkStatus() {
        return roomPkStatus;
    }

    public int getGiftEffectSwitch() {
        return giftEffectSwitch;
    }

    public long getHoneyValue() {
        return honeyValue;
    }

    /**
     * Reads dayRank. setRoomRank writes the same field, so both names refer to one value.
     */
    public int getRoomRank() {
        return dayRank;
    }

    public int getIsCanConnectMic() {
        return isCanConnectMic;
    }

    public int getMicNum() {
        return micNum;
    }

    /**
     * True only when the stored byte equals 1.
     */
    public boolean getIsApplyMic() {
        return isApplyMic == 1;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public int getMaxManagerNum() {
        return maxManagerNum;
    }

    public int getRoomConnectMicSize() {
        return roomConnectMicSize;
    }

    /**
     * Returns the list reference itself, not a copy, so caller changes affect this RoomInfo.
     */
    public List<RoomChatHistoryInfo> getChatHistory() {
        return chatHistory;
    }



    public void setMultiplyTime(long multiplyTime) {
        this.multiplyTime = multiplyTime;
    }

    public void setRedPkgId(long redPkgId) {
        this.redPkgId = redPkgId;
    }

    public void setMultiply(double multiply) {
        this.multiply = multiply;
    }

    public void setRoomPkStatus(int roomPkStatus) {
        this.roomPkStatus = roomPkStatus;
    }

    public void setRoomRank(int roomRank) {
        this.dayRank = roomRank;
    }

}
