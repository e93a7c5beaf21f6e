/*
 * Realm-persisted model of one user's profile, with uid as its primary key. Most members are plain
 * getters and setters. A few derive booleans from stored codes: gender, VIP, like, completeness,
 * region and roles. The three role checks share one scan of userRoles. The realmGet$ and realmSet$
 * methods read and write the same fields as the ordinary accessors.
 */
package com.pelridor.xchat_core.user.bean;

import com.pelridor.xchat_core.bean.CoupleInfo;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.LiveRoomInfo;
import com.pelridor.xchat_core.bean.LoversInfo;
import com.pelridor.xchat_core.user.GuildInfo;

import java.io.Serializable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user's profile as /user/v3/get returns it, also kept in the local database by uid. The int
 * flags count as true only when 1; the role checks look for a value in userRoles.
 */
public class UserInfo extends RealmObject implements Serializable {

    /**
     * Codes stored in gender and matched by checkGender.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    /**
     * Codes that hasRole looks for in userRoles. They are private, so callers ask through
     * isAnchor, isGuildManager and isGlobalAdmin.
     */
    private static final int ROLE_ANCHOR = 1;
    private static final int ROLE_MANAGER = 2;
    private static final int ROLE_ADMIN = 3;

    /**
     * Realm primary key, so at most one stored row exists per uid.
     */
    @PrimaryKey
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private long birth;
    private String birthStr;
    private int age;
    private String country;
    private String signature;
    private String userDesc;
    private String makingFriendsDesc;
    private String city;
    private String province;
    private String wechat;
    private String charm;
    private String phone;
    /**
     * Primitive flags: until they are set they read as false, which cannot be told apart from a
     * stored false.
     */
    private boolean isBindPhone;
    private boolean hasGoogle;
    private boolean hasFaceBook;
    private int completeStatus;
    private long fansNum;
    private long followNum;
    private int visitors;
    private int experLevel;
    private int charmLevel;
    private int vipId;
    private int auditStatus;
    private int usersAvatarStatus;
    private boolean payPassword;
    private boolean attention;
    private boolean isBlock;
    /**
     * Boxed, unlike the primitive isBlock, so it can hold null as well as true or false.
     */
    private Boolean isDeviceBlock;
    private int isLike;
    private int loverRelease;
    private String regionZone;
    /**
     * Role codes the user holds. It may be null, and hasRole treats null as holding no roles.
     */
    private RealmList<Integer> userRoles;
    private GuildInfo guildInfo;
    private RealmList<UserPhoto> privatePhoto;
    private CoupleInfo cpUser;
    private LoversInfo lovers;
    private LiveRoomInfo inRoom;
    private GiftInfo joinFriendGift;

    /**
     * Realm model classes need a public no-argument constructor.
     */
    public UserInfo() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Writes the same field as setUid. Each realmSet$ or realmGet$ method here touches the same
     * field as the matching plain accessor.
     */
    public void realmSet$uid(long uid) {
        this.uid = uid;
    }

    public long getErbanNo() {
        return erbanNo;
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

    /**
     * Compare against GENDER_MALE or GENDER_FEMALE; an unset gender of 0 matches neither.
     */
    public boolean checkGender(int gender) {
        return this.gender == gender;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String realmGet$country() {
        return country;
    }

    public void realmSet$country(String country) {
        this.country = country;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getMakingFriendsDesc() {
        return makingFriendsDesc;
    }

    public void setMakingFriendsDesc(String makingFriendsDesc) {
        this.makingFriendsDesc = makingFriendsDesc;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCharm() {
        return charm;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public boolean isHasGoogle() {
        return hasGoogle;
    }

    public void realmSet$hasGoogle(boolean hasGoogle) {
        this.hasGoogle = hasGoogle;
    }

    public boolean isHasFaceBook() {
        return hasFaceBook;
    }

    public void realmSet$hasFaceBook(boolean hasFaceBook) {
        this.hasFaceBook = hasFaceBook;
    }

    /**
     * Completeness is true only when completeStatus is exactly 1; the default 0 or any other code
     * gives false.
     */
    public boolean userCompleteStatus() {
        return completeStatus == 1;
    }

    public long getFansNum() {
        return fansNum;
    }

    public long getFollowNum() {
        return followNum;
    }

    public int getVisitors() {
        return visitors;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getVipId() {
        return vipId;
    }

    /**
     * Any positive vipId is a VIP.
     */
    public boolean getVipStatus() {
        // Example: the default vipId of 0 gives false, and vipId 3 gives true.
        return vipId > 0;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getUsersAvatarStatus() {
        return usersAvatarStatus;
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public boolean realmGet$isBlock() {
        return isBlock;
    }

    /**
     * Null when the server did not say.
     */
    public Boolean getDeviceBlock() {
        return isDeviceBlock;
    }

    public void setDeviceBlock(Boolean deviceBlock) {
        isDeviceBlock = deviceBlock;
    }

    public boolean getIsLike() {
        // Example: isLike 1 gives true, while 0, 2 or any other value gives false.
        return isLike == 1;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLoverRelease() {
        return loverRelease;
    }

    public void setLoverRelease(int loverRelease) {
        this.loverRelease = loverRelease;
    }

    /**
     * Only regionZone "1" is the Middle East.
     */
    public boolean isTheMiddleEast() {
        // Calling equals on the literal makes a null regionZone return false instead of throwing.
        return "1".equals(regionZone);
    }

    public boolean isGlobalAdmin() {
        return hasRole(ROLE_ADMIN);
    }

    public boolean isAnchor() {
        return hasRole(ROLE_ANCHOR);
    }

    public boolean isGuildManager() {
        return hasRole(ROLE_MANAGER);
    }

    /**
     * Scans userRoles in order and returns true at the first entry equal to role. Example: with
     * userRoles [1, 3], isAnchor and isGlobalAdmin are true and isGuildManager is false.
     */
    private boolean hasRole(int role) {
        if (userRoles != null) {
            for (Integer value : userRoles) {
                // The null check has to come first: comparing a null Integer with an int unboxes
                // it and throws NullPointerException.
                if (value != null && value == role) {
                    return true;
                }
            }
        }
        // Also reached when userRoles is null or empty, so those cases hold no role.
        return false;
    }

    public GuildInfo getGuildInfo() {
        return guildInfo;
    }

    public GuildInfo realmGet$guildInfo() {
        return guildInfo;
    }

    public RealmList<UserPhoto> getPrivatePhoto() {
        return privatePhoto;
    }

    public CoupleInfo getCpUser() {
        return cpUser;
    }

    public LoversInfo getLovers() {
        return lovers;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }

    public GiftInfo getJoinFriendGift() {
        return joinFriendGift;
    }
}
