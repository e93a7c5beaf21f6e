/*
 * Mirrors one chat room member as received from the IM server: identity, profile, levels, worn
 * items, activity labels, gold and room status such as the manager flags, mic and presence. Most
 * members are plain getters or setters over a field, with no copying or checks. A few derive a
 * value: getErbanNo returns userAccount, and isVipStatus and checkGender compare stored values.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A member of a voice room as the IM server sends it ("member"); the field names are the JSON keys.
 */
public class IMChatRoomMember implements Serializable {
    /**
     * account is a String while uid and userAccount are longs; the three are separate fields and
     * none is derived from another here.
     */
    private String account;
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private int age;
    private String province;
    private String height;
    private int vipId;
    /**
     * Two manager fields exist side by side, roomManager as an int and is_manager as a boolean.
     * Each has its own accessors, and this class does not keep them in step.
     */
    private int roomManager;
    private boolean is_manager;
    private int online_num;
    private long timestamp;
    private boolean defaultInfo;
    private boolean hasVggPic;
    private String headwear_url;
    /**
     * experLevel, charmLevel and richLevel are stored as given; no range is enforced here, so zero
     * or negative values pass through.
     */
    private int experLevel;
    private int charmLevel;
    private int richLevel;
    /**
     * The list fields are null until they are set or sent. Setters store the caller's list itself
     * and getters return it, so an edit through either side changes this member.
     */
    private List<String> wearList;
    /**
     * userAccount is read through both getUserAccount and getErbanNo; both return this same field.
     */
    private long userAccount;
    private boolean newUser;
    private List<RoomLVTagEntity> userActLabelVoList;
    private long goldNum;
    /**
     * onMic and inRoom are plain flags set by whoever fills the member; nothing in this class
     * updates them when the member moves.
     */
    private boolean onMic;
    private boolean inRoom;
    private List<Integer> user_roles;
    private String car_name;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getHeight() {
        return height;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getRoomManager() {
        return roomManager;
    }

    public void setRoomManager(int roomManager) {
        this.roomManager = roomManager;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * defaultInfo is only a stored flag; this class never fills in default values itself.
     */
    public boolean isDefaultInfo() {
        return defaultInfo;
    }

    public void setDefaultInfo(boolean defaultInfo) {
        this.defaultInfo = defaultInfo;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public List<String> getWearList() {
        return wearList;
    }

    public void setWearList(List<String> wearList) {
        this.wearList = wearList;
    }

    public long getUserAccount() {
        return userAccount;
    }

    /** The member's public ID number, which the room server sends as userAccount. */
    public long getErbanNo() {
        return userAccount;
    }

    public void setUserAccount(long userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public List<RoomLVTagEntity> getUserActLabelVoList() {
        return userActLabelVoList;
    }

    public void setUserActLabelVoList(List<RoomLVTagEntity> userActLabelVoList) {
        this.userActLabelVoList = userActLabelVoList;
    }

    public long getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public boolean isOnMic() {
        return onMic;
    }

    public void setOnMic(boolean onMic) {
        this.onMic = onMic;
    }

    public List<Integer> getUser_roles() {
        return user_roles;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public String getCar_name() {
        return car_name;
    }

    /**
     * The member counts as VIP when vipId is positive: vipId 3 gives true, while 0 or a negative
     * id gives false.
     */
    public boolean isVipStatus() {
        return vipId > 0;
    }

    /**
     * Compares the stored gender code with the argument as plain ints, with no mapping: a stored 1
     * makes checkGender(1) true and checkGender(2) false.
     */
    public boolean checkGender(int gender) {
        return this.gender == gender;
    }
}
