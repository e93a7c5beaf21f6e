/*
 * Base type for custom chat-room message attachments: it holds the first and second type codes
 * that select a message kind, plus the constants those codes are compared against. Subclasses
 * override parseData to read their payload and packData or packData2 to write it. fromJson and the
 * two toJson methods wrap those hooks, leaving envelope building to IMCustomAttachParser.packData.
 * The containsKey helpers give subclasses defaults for absent keys, and parse turns a member JSON
 * string into an IMChatRoomMember.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.MsgAttachment;

import app.storage.SafeJson;
import app.storage.StringUtils;

import app.json.JsonUtils;

/**
 * 自定义消息内容
 */
public class IMCustomAttachment implements MsgAttachment {
    /* 自定义消息类型 */
    //房间内礼物消息
    public static final int CUSTOM_MSG_HEADER_TYPE_GIFT = 3;

    //房间消息更新
    public static final int CUSTOM_MSG_FIRST_ROOM_TIP = 2;
    //设为屏蔽消息
    public static final int CUSTOM_MSG_HEADER_TYPE_REMOVE_MSG_FILTER_OPEN = 153;
    //取消设为屏蔽消息
    public static final int CUSTOM_MSG_HEADER_TYPE_REMOVE_MSG_FILTER_CLOSE = 154;
    //开启子账号语音和礼物显示
    public static final int CUSTOM_MSG_HEADER_TYPE_SUB_GIFT_EFFECT_OPEN = 155;
    //关闭子账号语音和礼物显示
    public static final int CUSTOM_MSG_HEADER_TYPE_SUB_GIFT_EFFECT_CLOSE = 156;

    public static final int CUSTOM_MSG_HEADER_TYPE_OPEN_ROOM_NOTI = 6;//更新open_room_noti状态
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE = 8;//排麦相关通知
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE = 81;//连麦邀请
    public static final int CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK = 82;//连麦踢下
    public static final int CUSTOM_MSG_HEADER_TYPE_FACE = 9;//表情
    public static final int CUSTOM_MSG_HEADER_TYPE_ACCOUNT = 5;//accountInfo更新
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_GIFT = 31;
    /**
     * Same value 31 as CUSTOM_MSG_SUB_TYPE_SEND_GIFT; the parser matches this constant against
     * first, where 31 means a burst gift.
     */
    public static final int CUSTOM_MSG_TYPE_BURST_GIFT = 31;
    public static final int CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT = 12;
    public static final int CUSTOM_MSG_HEADER_TYPE_SUPER_GIFT = 14;//超级礼物
    //消息类型定制 first 代表消息类型
    public static final int CUSTOM_MSG_FIRST_PUBLIC_CHAT_ROOM = 15;//公聊大厅
    public static final int CUSTOM_MSG_FIRST_ROOM_RED_PACKAGE = 32;//房间红包

    /* rule自定义消息类型 */
    public static final int CUSTOM_MSG_TYPE_RULE_FIRST = 4;
    public static final int CUSTOM_ACTIVITY_COMMON_FIRST = 48;
    public static final int CUSTOM_WARNING_ROOM_OWNER_LIVE_FIRST = 49;// 警停访问房间警告
    public static final int CUSTOM_ROOM_COMMON_EFFECT_RECHARGE_FIRST = 50;// 房间特效充值
    public static final int CUSTOM_ROOM_COMMON_EFFECT_GIFT_FIRST = 51;// 房间特效礼物
    public static final int CUSTOM_ROOM_RED_PACKAGE_RECEIVE_FINISH_FIRST = 52;// 房间红包领取完通知
    public static final int CUSTOM_TEXT_MSG_FLOATING_FIRST = 54;//文本消息飘屏
    public static final int CUSTOM_LIGHT_ROOM_FIRST = 55;
    /*排行榜*/
    public static final int CUSTOM_CHARM_RANK_CHANGE_FIRST = 56;//魅力值排行榜通知
    public static final int CUSTOM_TOTAL_RANK_AND_TOP_TEN_FIRST = 57;//总榜 & 前十送礼排行榜
    public static final int CUSTOM_LUCKY_GIFT_FIRST_EVENT = 59;//超级礼物(中奖事件)
    public static final int CUSTOM_FULL_SERVICE_NOTICE_EVENT = 60;//全服通知
    public static final int CUSTOM_HONEY_VALUE_FIRST = 34;
    public static final int CUSTOM_LIVE_STOP_FIRST = 35;//房主停播
    public static final int CUSTOM_APPLY_UPPER_MICRO_FIRST = 36;// 申请上麦
    public static final int CUSTOM_LOVES_GUARDIAN_FIRST = 37;// 守护数据变动
    public static final int CUSTOM_EXCLUSIVE_DEDUCTION_FIRST = 39;//专属礼物扣款
    public static final int CUSTOM_EXCLUSIVE_EXIT_FIRST = 40;//专属礼物退盘
    public static final int CUSTOM_LOCK_LOVES_FIRST = 301;// 密友

    /* 消息子类型定制 */

    public static final int CUSTOM_MSG_PK_START = 10014;//PK对战开始
    /**
     * Though declared as sub types, the PK values here and the video-link switch are matched
     * against first by the parser, as are the turntable, egg, heartbeat and room-upgrade values
     * further down.
     */
    public static final int CUSTOM_MSG_PK_COIN_CHANGE = 10012;//PK金币变化
    public static final int CUSTOM_MSG_PK_END = 10016;//Pk对战结束
    public static final int CUSTOM_MSG_AV_LINK_SWITCH = 10018;//视频连麦开关


    public static final int CUSTOM_MSG_SECOND_ROOM_TIP_SHARE_ROOM = 21;// 分享房间
    public static final int CUSTOM_MSG_SECOND_ROOM_TIP_ATTENTION_ROOM_OWNER = 22;//关注房主

    /* 房间红包消息*/
    public static final int CUSTOM_MSG_SECOND_ROOM_SEND_RED_PACKAGE = 1;//发送红包
    /**
     * These red-packet seconds count only when first is CUSTOM_MSG_FIRST_ROOM_RED_PACKAGE (32);
     * the parser accepts exactly seconds 1, 2 and 3 and returns null for any other second under
     * that first.
     */
    public static final int CUSTOM_MSG_SECOND_ROOM_RECEIVE_RED_PACKAGE = 2;//领取红包
    public static final int CUSTOM_MSG_SECOND_ROOM_RED_PACKAGE_FULL_SERVICE = 3;//房间红包全服通知

    /* 公共大厅消息*/
    public static final int CUSTOM_MSG_SECOND_PUBLIC_ROOM_SEND = 1;//公共大厅发言
    /**
     * Values 1 and 2 repeat the red-packet seconds, so a second has meaning only together with its
     * first.
     */
    public static final int CUSTOM_MSG_SECOND_PUBLIC_ROOM_RECEIVE = 2;//公共大厅通知


    public static final int CUSTOM_MSG_UP_MIC_MSG = 10011;//抱人上麦
    public static final int CUSTOM_MSG_SEND_IMAGE_MESSAGE_IN_ROOM = 998;//房间内发图片消息
    public static final int CUSTOM_MSG_LUCKY_GIFT_PROPORTION_IN_SCREEN = 999;//超级礼物中奖通知(二级消息)

    //HeartBeat
    public static final int CUSTOM_MSG_HEARTBEAT_RESPONSE = 10008;//HeartBeat回执
    public static final int CUSTOM_MSG_HEARTBEAT_RESPONSE_SECOND = 10009;//HeartBeat回执


    public static final int CUSTOM_MSG_SUB_TYPE_FACE_SEND = 91;// 发送表情

    public static final int CUSTOM_MSG_EGG_ROOM = 10005;
    public static final int CUSTOM_MSG_EGG_ROOM_REWARD = 10007;

    public static final int CUSTOM_MSG_EGG_ROOM_UPDATE = 10004;
    public static final int CUSTOM_MSG_EGG_ROOM_CLEAR = 10006;

    public static final int CUSTOM_MSG_AUDIO_CHARM_MSG = 100021;//魅力+动画
    public static final int CUSTOM_MSG_COUPLE_UP_MIC_MSG = 100020;//情侣上麦动画通知
    public static final int CUSTOM_MSG_CREATE_ROOM_RED_PACKAGE = 100038;//创建房间红包通知
    public static final int CUSTOM_MSG_DESTROY_ROOM_RED_PACKAGE = 100039;//解散房间红包
    public static final int CUSTOM_MSG_ROOM_RED_PACKAGE_ALL_ROOM_NOTIFY = 100040;//房间红包全房间通知

    public static final int CUSTOM_FHD_MSG = 10021;//蓝光消息


    public static final int CUSTOM_APP_MSG_MSG_FOLLOW_ROOM_OWNER_TIPS = 20007;//关注房主提示
    public static final int CUSTOM_APP_MSG_MSG_SEND_GIFT_TO_ROOM_OWNER_TIPS = 20008;//送礼物给房主提示

    public static final int CUSTOM_MSG_ONLINE_MEMBER_MSG = 100030;//在线用户信息列表

    public static final int CUSTOM_MSG_HEADER_START_TURNTABLE = 100024;//转盘玩法开启消息
    public static final int CUSTOM_MSG_HEADER_JOIN_TURNTABLE = 100023;//参加转盘游戏
    public static final int CUSTOM_MSG_HEADER_OUT_TURNTABLE = 100026;//踢出转盘游戏
    public static final int CUSTOM_MSG_HEADER_CLOSE_TURNTABLE = 100025;//关闭转盘游戏
    public static final int CUSTOM_MSG_HEADER_WIN_TURNTABLE = 100027;//转盘游戏获胜
    public static final int CUSTOM_MSG_HEADER_CREATE_TURNTABLE = 100022;//转盘开启
    public static final int CUSTOM_MSG_HEADER_FULL_TURNTABLE = 100028;//转盘满员

    public static final int CUSTOM_ROOM_UPGRADES = 10024;//房间升级
    public static final int CUSTOM_ROOM_FULL_STAGE_UPGRADES = 10026;//房间满级
    public static final int CUSTOM_ROOM_FULL_MULTIPLE_EXP = 10028;//房间多倍经验
    public static final int CUSTOM_ROOM_ADDITIONAL_EXP = 10030;//房间额外经验
    /**
     * first selects the attachment class in IMCustomAttachParser.parse, second refines it, and
     * both toJson methods write the two back into the envelope.
     */
    protected int first;//消息首类型
    protected int second;//消息次类型
    /**
     * The base fromJson passes its payload to parseData without keeping it here; in this class the
     * field is read and written only through getData and setData.
     */
    protected JSONObject data;
    protected int experLevel;//经验等级
    protected int charmLevel;// 魅力等级
    protected long time;

    public IMCustomAttachment() {
    }

    /**
     * The parameter named type is stored as first.
     */
    public IMCustomAttachment(int type, int second) {
        this.first = type;
        this.second = second;
    }

    @Override
    public String toJson(boolean b) {
        // Serialises the envelope to a string using the fastjson payload from packData; with the
        // base packData returning null, the string carries only first and second.
        return IMCustomAttachParser.packData(first, second, packData());
    }

    @Override
    public SafeJson toJson() {
        // Builds the envelope as SafeJson from packData2, a hook separate from packData, so a
        // subclass that overrides only one of them gets a data-less envelope from the other.
        return IMCustomAttachParser.packData(first, second, packData2());
    }

    /**
     * 解析数据
     */
    public void fromJson(JSONObject object) {
        // A null payload skips parseData, so overrides may assume a non-null object, and fields
        // keep their defaults or constructor values.
        if (object != null) {
            parseData(object);
        }
    }

    /**
     * 重写此方法实现解析
     *
     * @param data 需要解析的数据
     */
    protected void parseData(JSONObject data) {

    }

    /**
     * 重写此方法实现data打包
     *
     * @return 正文内容
     */
    protected JSONObject packData() {
        // Null makes the JSONObject packData overload leave out the data key.
        return null;
    }

    /**
     * 重写此方法实现data打包
     *
     * @return 正文内容
     */
    protected SafeJson packData2() {
        // Null likewise leaves data out of the SafeJson envelope.
        return null;
    }

    /**
     * 重写此方法实现data打包
     *
     * @return 正文内容
     */
    protected JSONArray packArray() {
        return null;
    }

    public int getFirst() {
        return first;
    }

    /**
     * Needed where an attachment is made without the two-argument constructor, as the parser does
     * for online-member lists.
     */
    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * These helpers require a non-null data object. An absent key yields false here; a present key
     * is converted by fastjson's getBooleanValue.
     */
    protected boolean containsKeyBoolean(JSONObject data, String key) {
        return data.containsKey(key) && data.getBooleanValue(key);
    }

    /**
     * An absent key yields 0 rather than a boxed null, so subclasses can assign straight to
     * primitive fields.
     */
    protected int containsKeyInteger(JSONObject data, String key) {
        return data.containsKey(key) ? data.getIntValue(key) : 0;
    }

    protected long containsKeyLong(JSONObject data, String key) {
        return data.containsKey(key) ? data.getLongValue(key) : 0;
    }

    protected double containsKeyDouble(JSONObject data, String key) {
        return data.containsKey(key) ? data.getDoubleValue(key) : 0;
    }

    /**
     * An absent key gives the empty string, but a key present with a JSON null still returns null.
     * A nested object or array comes back as its JSON text, which subclasses use to test whether
     * params exists.
     */
    protected String containsKeyString(JSONObject data, String key) {
        return data.containsKey(key) ? data.getString(key) : "";
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Deserialises a member JSON string through JsonUtils; null or empty text, or any parse
     * exception, yields null, so callers see a missing member rather than an error.
     */
    protected IMChatRoomMember parse(String json) {
        if (StringUtils.isNotEmpty(json)) {
            try {
                return JsonUtils.fromJsonClass(json, IMChatRoomMember.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
