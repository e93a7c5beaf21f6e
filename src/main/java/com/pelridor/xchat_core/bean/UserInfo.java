/*
 * Models one user's profile: identity, counters, VIP and vehicle data, blocking flags, guild data
 * and role sets, mostly as plain fields with getters and setters. Derived answers come from raw
 * fields: role checks scan userRoles for fixed ids, and int flags such as isLike, isNew, isSuper,
 * fans, auditStatus and completeStatus count as true only at 1. ban counts as banned only at 2.
 * Vehicle fields accept both camelCase and snake_case JSON keys through Gson's SerializedName. The
 * nick-shortening helpers and isTheMiddleEast need nick and regionZone to be non-null.
 */
package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_core.utils.UserInfoUtils;

import java.io.Serializable;
import java.util.List;
import java.util.TreeSet;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import com.google.gson.annotations.SerializedName;

import app.storage.StringUtils;

public class UserInfo implements Serializable {

    /**
     * Possible values of usersAvatarStatus, which getUsersAvatarStatus returns unchanged.
     */
    public final static byte AVATAR_STATUS_INITIALIZE = -1;//头像初始状态 初始
    public final static byte AVATAR_STATUS_VERIFY_ING = 0;//头像初始状态 审核中的
    public final static byte AVATAR_STATUS_VERIFY_SUCCESS = 1;//审核通过
    public final static byte AVATAR_STATUS_VERIFY_FAIL = 2;//审核失败
    /**
     * 权限
     */
    public final static int IDENTITY_NONE = 0;

    /**
     * Role ids searched for in userRoles: isAnchor looks for IDENTITY_ANCHOR, isRoomAdmin and
     * isGuildManager both look for IDENTITY_MANAGER, and isGlobalAdmin looks for IDENTITY_ADMIN.
     */
    public final static int IDENTITY_ANCHOR    = 1;

    public final static int IDENTITY_MANAGER = 2;

    public final static int IDENTITY_ADMIN = 3;

    /**
     * 用户身份-普通用户
     */
    public final static byte ROLE_NORMAL = 0;

    /**
     * 用户身份-相亲会员
     */
    public final static byte ROLE_MATCHMAKER = 1;

    public static final int DEFAULT_HEIGHT_MALE = 180;
    public static final int DEFAULT_FEMALE = 165;

    /**
     * Values compared against gender by checkGender; an unset gender of 0 matches neither.
     */
    public final static int GENDER_MALE = 1;
    public final static int GENDER_FEMALE = 2;
    /**
     * 国家标识
     */
    public String country;

    /**
     * Public, and also reachable through isBlock() and setBlock(); both paths touch the same
     * field.
     */
    public boolean isBlock;//是否拉黑对象

    public boolean hasGoogle = false;//是否绑定google账户

    public boolean hasFaceBook = false;//是否绑定facebook账户

    public boolean isBindPhone = false;//是否绑定手机

    private long uid;//用户uid
    private long erbanNo;//耳伴号
    private String nick;//昵称
    private long birth;
    private long goldNum;
    private double recvNum;
    private double sendNum;
    private int friendNum;
    private long createTime;
    private String avatar;//头像
    private int friendStatus;//关注状态
    /**
     * 是否互相关注，等于1时为互关
     */
    private int fans;
    private long fortune;
    private int visitors;//访客数
    private String signature;//个人简介
    private int gender;//性别
    private List<String> wearList;

    private long fansNum;

    private String charm;
    private String city;
    private String province;
    private String phone;
    private boolean attention;//登陆用户是否关注该用户

    private CoupleInfo cpUser;
    private Guardian guardian;
    private LiveRoomInfo inRoom;
    private boolean isAccountBlockFromMe;// 是否在查看时拉黑了该号
    private boolean isDeviceBlockFromMe;// 是否在查看时拉黑了该设备
    private boolean payPassword;// 是否设置了支付密码
    private long followNum;

    private String headwearUrl;
    private int charmValue;
    //是否是邀约用户
    private int isLike;
    //1 是  0 不是
    private int isNew;
    //是不是vip -> 1 是  0 不是
    private int isSuper;
    //同城地域
    private String regionZone;

    /**
     * Drives getVipStatus (true above 0) and isVipLevel5 (true at 5 or more).
     */
    private int vipId;
    private int vipDate;
    private String vipMedal;
    //开通vip
    private String vipVap;
    /**
     * Boxed, so it can be null; callers unboxing getDeviceBlock() directly would throw on null.
     */
    private Boolean isDeviceBlock;
    //未知消息屏蔽, 0: 正常, 1:屏蔽陌生人消息, 2: 屏蔽所有未知来源消息
    private int unknownMsgBlock;
    //消息弹窗, 1: 开启, 2: 关闭 (消息免打扰)
    private int popup;

    /**
     * Read only by isBanned, which treats the value 2 as banned.
     */
    private byte ban;
    /**
     * Separate from userRoles; isRoomAdmin does not read this field.
     */
    private int roomManager;

    /**
     * Gson reads each vehicle field from its camelCase key or the snake_case alternate, and writes
     * it under the camelCase key.
     */
    @SerializedName(alternate = "car_url", value = "carUrl")
    private String _carUrl;
    @SerializedName(alternate = "car_name", value = "carName")
    private String _carName;
    @SerializedName(alternate = "car_vap_url", value = "carVapUrl")
    private String _carVapUrl;
    @SerializedName(alternate = "car_voice_url", value = "carVoiceUrl")
    private String _carVoiceUrl;
    @SerializedName(alternate = "car_has_voice", value = "carHasVoice")
    private boolean _carHasVoice;
    @SerializedName(alternate = "car_pic", value = "carPic")
    private String _carPic;
    @SerializedName(alternate = "has_vgg_pic", value = "hasVggPic")
    private boolean _hasVggPic;
    /**
     * Boxed, so it stays null when the key is absent, while the primitive _carHasVoice and
     * _hasVggPic default to false.
     */
    @SerializedName(alternate = "car_has_vap_pic", value = "carHasVapPic")
    private Boolean _carHasVapPic;
    private String wechat;

    /**
     * 家族信息
     */
    public GuildInfo guildInfo;
    /**
     * 此人所在家族、公会前10
     * 若没有加入家族、公会、返回 null
     * 若加入家族公会，但没有'收到'钻石、礼物，返回一个空list
     */
    private List<String> topGuildList;

    private List<UserPhoto> privatePhoto;
    //资料填写状态 0：未提交 1：提交并通过
    private int completeStatus;
    /**
     * 男性身高 女性体重
     */
    public int age;

    private GiftInfo joinFriendGift;

    private String makingFriendsDesc;
 //user-info接口返回的用户身份
    private TreeSet<Integer> userAuthorities;
    //徽章勋章
    public List<String> medalList;
    /**
     * ES筛选条件
     */
    private String userDesc;
    /**
     * Role ids held by the user; the role checks scan it, and getUserRoles returns an empty set in
     * its place when it is null.
     */
    private TreeSet<Integer> userRoles;
    //审核后头像状态 -1,0,1,2
    private byte usersAvatarStatus;
    //是否开启追踪保护
    private int traceRotection;
    //经验等级
    private int experLevel;
    private byte girlTask;
    //耳伴靓号等级（0:7个字母，1-4:6个字母，5-9:5个字母，10-15:4个字母，16-19:3个字母，20-24:2个字母，25:一个字母）
    private int prettyErbanNoLevel;
    //是否含有耳伴靓号
    private boolean hasPrettyErbanNo;
    //勋章墙佩戴的标签
    private List<MedalWearInfo> wearTitles;
    //在审
    private int auditStatus;
    private int checkAvatar;
    /**
     * 在审
     */
    private int signatureStatus;
    /**
     * 泡泡url
     */
    private String bubbleUrl;

    //多余解析
    private int defUser;
    /**
     * Kept independently of birth; neither setter updates the other.
     */
    private String birthStr;
    private int loverRelease;
    public GuildInfo getGuildInfo() {
        return guildInfo;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * True only for auditStatus 1; 0, 2 or any other value give false.
     */
    public boolean isAuditStatus() {
        return getAuditStatus() == 1;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public long getUid() {
        return uid;
    }

    public List<MedalWearInfo> getWearTitles() {
        return wearTitles;
    }

    public List<String> getWearList() {
        return wearList;
    }

    public void setWearList(List<String> wearList) {
        this.wearList = wearList;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public String getNick() {
        return nick;
    }


    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Plain equality, so an unset gender of 0 matches neither GENDER_MALE nor GENDER_FEMALE.
     */
    public boolean checkGender(int gender) {
        return this.gender == gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public long getFansNum() {
        return fansNum;
    }

    public long getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public double getRecvNum() {
        return recvNum;
    }

    public double getSendNum() {
        return sendNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getVisitors() {
        return visitors;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public CoupleInfo getCpUser() {
        return cpUser;
    }

    public Guardian getGuardian() {
        return guardian;
    }

    public LiveRoomInfo getInRoom() {
        return inRoom;
    }

    public boolean isAccountBlockFromMe() {
        return isAccountBlockFromMe;
    }

    public void setAccountBlockFromMe(boolean isBlockFromMe) {
        this.isAccountBlockFromMe = isBlockFromMe;
    }

    public boolean isDeviceBlockFromMe() {
        return isDeviceBlockFromMe;
    }

    public void setDeviceBlockFromMe(boolean isBlockFromMe) {
        this.isDeviceBlockFromMe = isBlockFromMe;
    }

    public long getFollowNum() {
        return followNum;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getPrettyErbanNoLevel() {
        return prettyErbanNoLevel;
    }

    public String getCarVapUrl() {
        return _carVapUrl;
    }

    public boolean isCarHasVoice() {
        return _carHasVoice;
    }

    public String getCarVoiceUrl() {
        return _carVoiceUrl;
    }

    public boolean isHasVggPic() {
        return _hasVggPic;
    }

    public String getCarPic() {
        return _carPic;
    }

    public Boolean getCarHasVapPic() {
        return _carHasVapPic;
    }

    public String getCarUrl() {
        return _carUrl;
    }

    public List<String> getTopGuildList() {
        return topGuildList;
    }

    public List<UserPhoto> getPrivatePhoto() {
        return privatePhoto;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    private int charmLevel;

    public GiftInfo getJoinFriendGift() {
        return joinFriendGift;
    }

    public void setJoinFriendGift(GiftInfo joinFriendGift) {
        this.joinFriendGift = joinFriendGift;
    }

    public String getMakingFriendsDesc() {
        return makingFriendsDesc;
    }

    public void setMakingFriendsDesc(String makingFriendsDesc) {
        this.makingFriendsDesc = makingFriendsDesc;
    }

    public String getBubbleUrl() {
        return bubbleUrl;
    }


    public String getHeadwearUrl() {
        return headwearUrl;
    }


    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    /**
     * Converts the int flag: 1 gives true, any other value gives false.
     */
    public boolean getIsLike() {
        return isLike == 1;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public boolean isNew() {
        return isNew == 1;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getVipVap() {
        return vipVap;
    }

    /**
     * Any positive vipId counts: vipId 3 gives true here but false in isVipLevel5, while 0 gives
     * false in both.
     */
    public boolean getVipStatus() {
        return getVipId() > 0;
    }

    public Boolean getDeviceBlock() {
        return isDeviceBlock;
    }

    public void setDeviceBlock(Boolean deviceBlock) {
        isDeviceBlock = deviceBlock;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public int getUnknownMsgBlock() {
        return unknownMsgBlock;
    }

    public int getPopup() {
        return popup;
    }

    public int getRoomManager() {
        return roomManager;
    }

    public void setRoomManager(int roomManager) {
        this.roomManager = roomManager;
    }

    /**
     * 是否封号
     */
    public boolean isBanned() {
        // Only the value 2 counts; other values, including the default 0, return false.
        return ban == 2;
    }

    public byte getUsersAvatarStatus() {
        return usersAvatarStatus;
    }

    public boolean isGlobalAdmin() {
        // A null or empty set gives false, and null entries are skipped before the Integer is
        // unboxed for the comparison.
        if (userRoles != null && !userRoles.isEmpty()) {
            for (Integer role : userRoles) {
                if (null != role && role == IDENTITY_ADMIN) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a boxed Boolean that is never null, true only when isSuper is 1.
     */
    public Boolean isSuper() {
        return isSuper == 1;
    }

    public boolean isRoomAdmin() {
        // Same scan as isGlobalAdmin but for IDENTITY_MANAGER, so it always agrees with
        // isGuildManager.
        if (userRoles != null && !userRoles.isEmpty()) {
            for (Integer role : userRoles) {
                if (null != role && role == IDENTITY_MANAGER) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAnchor() {
        // Same scan as isGlobalAdmin but for IDENTITY_ANCHOR.
        if (userRoles != null && !userRoles.isEmpty()) {
            for (Integer role : userRoles) {
                if (null != role && role == IDENTITY_ANCHOR) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPayPassword() {
        return payPassword;
    }

    public int getTraceRotection() {
        return traceRotection;
    }

    /**
     * 是否为运营人员
     */
    public boolean isOperationsStaff() {
        if (userRoles != null && !userRoles.isEmpty()) {
            for (Integer role : userRoles) {
                // Matches the literal role id 6, which has no named constant here.
                if (null != role && role == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isGuildManager() {
        if (userRoles != null && !userRoles.isEmpty()) {
            for (Integer role : userRoles) {
                if (null != role && role == IDENTITY_MANAGER) {
                    return true;
                }
            }
        }
        return false;
    }


    //是否是公会长
    public boolean isGuildPresident() {
        // Delegates to isGuildManager, so it answers from the same IDENTITY_MANAGER check.
        return isGuildManager();
    }

    public boolean notBindPhone() {
        // Phone is first passed to StringUtils.isNotEmpty and then compared with erbanNo as a
        // decimal string; for example, phone "123456" with erbanNo 123456 gives true.
        return StringUtils.isNotEmpty(getPhone()) && getPhone().equals(String.valueOf(getErbanNo()));
    }

    public boolean userCompleteStatus() {
        return completeStatus == 1;
    }

    /**
     * 预览个人资料时
     */
    public String getPreview20LimitedNick() {
        // nick must be non-null. IntRange(0, 19) is inclusive, so a 25-char nick becomes its first
        // 20 chars plus "…". A nick of exactly 20 chars is returned unchanged. Length counts
        // UTF-16 units.
        if (nick.length() > 20) {
            return StringsKt.substring(nick, new IntRange(0, 19)) + "…";
        } else {
            return nick;
        }
    }

    public String getEllipsizeNick() {
        // Same rule with a 10-char limit: a 12-char nick becomes 10 chars plus "…", 11 chars in
        // all.
        if (nick.length() > 10) {
            return StringsKt.substring(nick, new IntRange(0, 9)) + "…";
        } else {
            return nick;
        }
    }

    /**
     * 用户是否为中东用户
     */
    public boolean isMiddleEast() {
        // Guild data takes precedence: with guildInfo present only its isMiddleEast value of 1
        // counts, and country is consulted only when guildInfo is null.
        if (guildInfo == null) {
            return UserInfoUtils.userIsMiddleEast(country);
        } else {
            return guildInfo.isMiddleEast == 1;
        }
    }

    public boolean isTheMiddleEast() {
        // regionZone must be non-null; any value other than the string "1" gives false.
        return regionZone.equals("1");
    }

    public boolean getHasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    public boolean isMutualCare() {
        return fans == 1;
    }

    public int getLoverRelease() {
        return loverRelease;
    }

    public void setLoverRelease(int loverRelease) {
        this.loverRelease = loverRelease;
    }

    public boolean isVipLevel5() {
        // vipId 5 or above gives true; vipId 4 gives false.
        return vipId >= 5;
    }

    public TreeSet<Integer> getUserAuthorities() {
        // A fresh empty set is returned without being stored, so adding to it while the field is
        // null leaves this object unchanged.
        if (userAuthorities == null) {
            return new TreeSet<>();
        }
        return userAuthorities;
    }
    public String getUserDesc() {
        return userDesc;
    }

    public int getUserRoleValue() {
        // Manager outranks anchor: a user holding both roles gets 2, an anchor only gets 1, and
        // anyone else gets 0.
        if (isGuildManager()) {
            return 2;
        }
        return isAnchor() ? 1 : 0;
    }

    public TreeSet<Integer> getUserRoles() {
        // As with getUserAuthorities, the empty set returned for a null field is not kept.
        if (userRoles == null) {
            return new TreeSet<>();
        }
        return userRoles;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserAuthorities(TreeSet<Integer> userAuthorities) {
        this.userAuthorities = userAuthorities;
    }
}
