/*
 * Converts between the wire form of custom chat messages and IMCustomAttachment objects. The wire
 * form is an object with integer first and second plus an optional data payload. The packData
 * overloads build that envelope for fastjson or SafeJson output, and the attachments' toJson
 * methods call them with their own type pair and payload. parse reads first and second, picks a
 * concrete attachment class by first alone (second matters only for room red packets), then hands
 * the data object to that attachment's fromJson to fill its fields. Unknown types come back as
 * null, and exceptions are printed rather than thrown.
 */
package com.pelridor.xchat_core.im.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.pelridor.xchat_core.im.unit.MsgAttachmentUnitFactory;
import com.pelridor.xchat_core.nim_attachment.CustomFullServiceAttachment;
import com.pelridor.xchat_core.nim_attachment.RoomLuckyGiftAttachment;
import com.pelridor.xchat_framework.util.util.log.ActivityLogger;

import app.storage.SafeJson;

import static com.pelridor.xchat_core.im.attachment.IMCustomAttachment.*;

/**
 * 自定义消息解析器
 */
public class IMCustomAttachParser {

    /**
     * Tag under which every raw JSON string handed to parse is logged.
     */
    private static final String TAG = "IMCustomAttachParser";

    /**
     * 打包自定义消息的data
     *
     * @param first  消息首类型
     * @param second 消息次类型
     * @param data   消息正文内容
     * @return json string
     */
    public static String packData(int first, int second, JSONObject data) {
        JSONObject obj = new JSONObject();
        obj.put("first", first);
        obj.put("second", second);
        // A null payload omits the data key, so packData(3, 31, null) serialises to an object
        // holding only first 3 and second 31, and parse then skips fromJson for it.
        if (data != null) {
            obj.put("data", data);
        }
        return obj.toJSONString();
    }

    /**
     * 打包自定义消息的data
     *
     * @param first  消息首类型
     * @param second 消息次类型
     * @param data   消息正文内容
     * @return SafeJson
     */
    public static SafeJson packData(int first, int second, SafeJson data) {
        // Same envelope as the JSONObject overload, but built as SafeJson and returned
        // unserialised for the no-argument toJson.
        SafeJson obj = new SafeJson();
        obj.putInt("first", first);
        obj.putInt("second", second);
        if (data != null) {
            obj.putObject("data", data);
        }
        return obj;
    }

    /**
     * 解析自定义消息
     *
     * @param json json文本
     * @return 自定义消息实体对象
     */
    public static IMCustomAttachment parse(String json) {
        // Logging happens before parsing, so input that later fails is still recorded.
        ActivityLogger.log(TAG, json);
        // Stays null unless a case below matches. The return after the catch hands back whatever
        // was assigned, so a failure inside fromJson still returns the attachment with first and
        // second set but its fields only partly filled.
        IMCustomAttachment attachment = null;
        try {
            JSONObject obj = JSON.parseObject(json);
            // getInteger returns a boxed Integer, so a missing first or second unboxes null and
            // throws, and the catch turns that into a null result; null or unparseable text
            // likewise fails here or in parseObject before any attachment exists.
            int first = obj.getInteger("first");
            int second = obj.getInteger("second");
            // Dispatch uses first only; a first with no case, such as 6 or 153, leaves attachment
            // null and the method returns null.
            switch (first) {

                // Three gift header values share one class; the first value passed in still tells
                // super (14), multi (12) and plain (3) gifts apart.
                case CUSTOM_MSG_HEADER_TYPE_SUPER_GIFT://超级礼物
                case CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT://相当于礼物消息
                case CUSTOM_MSG_HEADER_TYPE_GIFT:
                    //礼物类消息解析
                    attachment = new GiftAttachment(first, second);
                    break;
                case CUSTOM_MSG_HEADER_TYPE_QUEUE:
                    //连麦相关消息
                    attachment = new RoomQueueMsgAttachment(first, second);
                    break;
                case CUSTOM_MSG_HEADER_TYPE_FACE:
                    //表情相关消息
                    attachment = new FaceAttachment(first, second);
                    break;
                case CUSTOM_MSG_TYPE_BURST_GIFT:
                    attachment = new BurstGiftAttachment(first, second);
                    break;
                case CUSTOM_MSG_FIRST_ROOM_TIP://房间消息
                    attachment = new RoomTipAttachment(first, second);
                    break;
                // The public chat hall value 15 is parsed with the same class as the accepted
                // red-packet messages below.
                case CUSTOM_MSG_FIRST_PUBLIC_CHAT_ROOM:
                    attachment = new RoomLuckyBagAttachment(first, second);
                    break;
                case CUSTOM_MSG_FIRST_ROOM_RED_PACKAGE:
                    //房间红包，只处理发送、领取和全服通知
                    if (second == CUSTOM_MSG_SECOND_ROOM_SEND_RED_PACKAGE
                            || second == CUSTOM_MSG_SECOND_ROOM_RECEIVE_RED_PACKAGE
                            || second == CUSTOM_MSG_SECOND_ROOM_RED_PACKAGE_FULL_SERVICE) {
                        // Reached only for seconds 1, 2 and 3; first 32 with second 4, for
                        // example, skips this and breaks with attachment null, so parse returns
                        // null.
                        attachment = new RoomLuckyBagAttachment(first, second);
                    }
                    break;
                case CUSTOM_CHARM_RANK_CHANGE_FIRST:
                    attachment = new CharmRankChangeAttachment(first, second);
                    break;
                case CUSTOM_HONEY_VALUE_FIRST:
                    attachment = new HoneyValueAttachment(first, second);
                    break;
                case CUSTOM_LIVE_STOP_FIRST:
                    attachment = new LiveStopAttachment(first, second);
                    break;
                case CUSTOM_APPLY_UPPER_MICRO_FIRST:
                    attachment = new ApplyUpperMicroAttachment(first, second);
                    break;
                case CUSTOM_LOVES_GUARDIAN_FIRST:
                    attachment = new LovesGuardianAttachment(first, second);
                    break;
                case CUSTOM_EXCLUSIVE_DEDUCTION_FIRST:
                    attachment = new ExclusiveGoldIMAttachment(first, second);
                    break;
                case CUSTOM_EXCLUSIVE_EXIT_FIRST:
                    attachment = new ExclusiveGoldErrorIMAttachment(first, second);
                    break;
                case CUSTOM_LOCK_LOVES_FIRST:
                    attachment = new LockLovesAttachment(first, second);
                    break;
                case CUSTOM_WARNING_ROOM_OWNER_LIVE_FIRST:
                    //警停房间消息
                    attachment = new WarningRoomOwnerLiveAttachment(first, second);
                    break;
                case CUSTOM_ROOM_COMMON_EFFECT_RECHARGE_FIRST:
                    //房间充值特效消息
                    attachment = new RoomCommonRechargeAttachment(first, second);
                    break;
                case CUSTOM_ROOM_COMMON_EFFECT_GIFT_FIRST:
                    //房间礼物特效消息
                    attachment = new RoomCommonGiftAttachment(first, second);
                    break;
                case CUSTOM_ROOM_RED_PACKAGE_RECEIVE_FINISH_FIRST:
                    //房间红包领取完
                    attachment = new RoomRedPackageFinishAttachment(first, second);
                    break;
                case CUSTOM_TEXT_MSG_FLOATING_FIRST:
                    //普通文本的飘屏
                    attachment = new TextMsgFloatingAttachment(first, second);
                    break;
                case CUSTOM_LIGHT_ROOM_FIRST:
                    attachment = new LightUpRoomAttachment(first, second);
                    break;
                case CUSTOM_TOTAL_RANK_AND_TOP_TEN_FIRST:
                    attachment = new SpecialTextMsgFloatingAttachment(first, second);
                    break;
                case CUSTOM_MSG_UP_MIC_MSG:
                    attachment = new AudioUpMicAttachment(first, second);
                    break;
                // These PK values arrive in first, although they are declared among the sub-type
                // constants.
                case CUSTOM_MSG_PK_START:
                case CUSTOM_MSG_PK_COIN_CHANGE:
                case CUSTOM_MSG_PK_END:
                    attachment = new AudioRoomPkAttachment(first, second);
                    break;
                case CUSTOM_MSG_AV_LINK_SWITCH:
                    attachment = new AvLinkSwitchAttachment(first, second);
                    break;

                // All six turntable event values share one class, while the full-room value 100028
                // gets its own class below.
                case CUSTOM_MSG_HEADER_CREATE_TURNTABLE:
                case CUSTOM_MSG_HEADER_JOIN_TURNTABLE:
                case CUSTOM_MSG_HEADER_START_TURNTABLE:
                case CUSTOM_MSG_HEADER_OUT_TURNTABLE:
                case CUSTOM_MSG_HEADER_CLOSE_TURNTABLE:
                case CUSTOM_MSG_HEADER_WIN_TURNTABLE:
                    attachment = new RoomTurntableAttachment(first, second);
                    break;
                case CUSTOM_MSG_HEADER_FULL_TURNTABLE:
                    attachment = new RoomTurntableFullAttachment(first, second);
                    break;
                case CUSTOM_ROOM_UPGRADES:
                    attachment = new RoomUpgradesAttachment(first, second);
                    break;
                case CUSTOM_ROOM_FULL_STAGE_UPGRADES:
                    attachment = new RoomFullStageUpgradesAttachment(first, second);
                    break;
                case CUSTOM_ROOM_FULL_MULTIPLE_EXP:
                    attachment = new RoomFullMultipleEXPAttachment(first, second);
                    break;
                case CUSTOM_ROOM_ADDITIONAL_EXP:
                    attachment = new RoomAdditionalEXPAttachment(first, second);
                    break;
                case CUSTOM_MSG_ONLINE_MEMBER_MSG:
                    // The factory call receives neither type value, so first and second are copied
                    // in afterwards, as the constructors in the other cases do.
                    attachment = MsgAttachmentUnitFactory.Companion.getMsgAttachment(2);
                    attachment.setFirst(first);
                    attachment.setSecond(second);
                    break;
                case CUSTOM_MSG_HEARTBEAT_RESPONSE:
                    attachment = new RoomLiveStreamTimeStampAttachment(first, second);
                    break;
                case CUSTOM_MSG_EGG_ROOM:
                    attachment = new RoomEggAttachment(first, second);
                    break;
                case CUSTOM_MSG_EGG_ROOM_UPDATE:
                    attachment = new RoomEggUpdateAttachment(first, second);
                    break;
                case CUSTOM_MSG_EGG_ROOM_REWARD:
                    attachment = new RoomEggRewardAttachment(first, second);
                    break;
                case CUSTOM_LUCKY_GIFT_FIRST_EVENT:
                    //中奖通知(超级礼物)
                    attachment = new RoomLuckyGiftAttachment(first, second);
                    break;
                // Both tip values build a bare IMCustomAttachment, whose parseData does nothing,
                // so only first and second are kept.
                case CUSTOM_APP_MSG_MSG_FOLLOW_ROOM_OWNER_TIPS://关注房主提示消息
                case CUSTOM_APP_MSG_MSG_SEND_GIFT_TO_ROOM_OWNER_TIPS://送礼物给房主消息
                    //预留type
                    attachment = new IMCustomAttachment(first, second);
                    break;
                case CUSTOM_MSG_AUDIO_CHARM_MSG://魅力值动画
                    attachment = new RoomCharmAttachment(first, second);
                    break;
                case CUSTOM_MSG_COUPLE_UP_MIC_MSG:
                    attachment = new LoverUpMicAnimAttachment(first, second);
                    break;
                case CUSTOM_MSG_CREATE_ROOM_RED_PACKAGE:
                case CUSTOM_MSG_DESTROY_ROOM_RED_PACKAGE:
                case CUSTOM_MSG_ROOM_RED_PACKAGE_ALL_ROOM_NOTIFY:
                    //房间红包
                    attachment = new RoomRedPackageAttachment(first, second);
                    break;
                case CUSTOM_FHD_MSG:
                    //蓝光消息
                    attachment = new FHDAttachment(first, second);
                    break;
                case CUSTOM_FULL_SERVICE_NOTICE_EVENT:
                    //全服通知
                    attachment = new CustomFullServiceAttachment(first, second);
                    break;
            }

            // Read after the switch so every case shares it; a missing data key gives null, which
            // fromJson ignores, leaving the attachment with just its type pair.
            JSONObject data = obj.getJSONObject("data");
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers must handle a null or partly filled
            // result instead of catching.
            e.printStackTrace();
        }

        return attachment;
    }
}
