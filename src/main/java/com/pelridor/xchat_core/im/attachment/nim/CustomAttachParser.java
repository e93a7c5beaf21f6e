/*
 * Turns the JSON envelope of a custom IM message into an attachment object, and builds that
 * envelope on the way out. The envelope holds two integers, first and second, plus an optional
 * data object; parse picks the attachment class from first alone, passes both integers to its
 * constructor and then lets the attachment read data through fromJson. Any failure is printed and
 * swallowed, so parse reports problems only through what it returns.
 */
package com.pelridor.xchat_core.im.attachment.nim;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.pelridor.xchat_core.im.InviteAnchorAttachment;
import com.pelridor.xchat_core.im.attachment.StrangerUnreadCountAttachment;
import com.pelridor.xchat_framework.util.util.log.LogUtil;

/**
 * 解析自定义消息
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final String TAG = "CustomAttachParser";

    /**
     * Builds the same envelope parse reads; for first 72, second 1 and null data the result holds
     * only first and second, with no data key at all.
     */
    public static String packData(int first, int second, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("first", first);
        object.put("second", second);
        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        LogUtil.log(TAG, json);
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns an Integer; when first or second is absent, unboxing it to int
            // throws, and the catch makes parse return null.
            int first = object.getInteger("first");
            int second = object.getInteger("second");
            // Only first selects the class, and second is passed through untouched; a first value
            // with no case, such as 7, leaves attachment null and parse returns null.
            switch (first) {
                case 13:    //抽奖
                    attachment = new LotteryAttachment(first, second);
                    break;
                case 3:     //礼物推送
                    attachment = new NimGiftAttachment(first, second);
                    break;
                case 6:     //开房间通知
                    attachment = new OpenRoomNotiAttachment(first, second);
                    break;
                case 20:        //分享关注
                    attachment = new ShareFansAttachment(first, second);
                    break;
                case 21:
                    attachment = new NimInviteGroupAttachment(first, second);
                    break;
                case 33:
                    attachment = new P2PMessageAttachment(first, second);
                    break;
                case 34://送礼物
                    attachment = new NimGiveGiftAttachment(first, second);
                    break;
                case 10:
                    attachment = new NoticeAttachment(first, second);
                    break;
                case 11:
                    attachment = new RedPacketAttachment(first, second);
                    break;
                case 40:
                    attachment = new InviteJoinTeamAttachment(first, second);
                    break;
                case 41:    //团房开启和关闭
                    attachment = new OpenRoomTeamAttachment(first, second);
                    break;
                case 42:
                    attachment = new StrangerUnreadCountAttachment(first, second);
                    break;
                case 45://用户是否完善信息推送
                    attachment = new UserCompleteAttachment(first, second);
                    break;
                case 72://邀请加入公会
                    attachment = new InviteAnchorAttachment(first, second);
                    break;
                case 88:
                    attachment = new FirstChatAttachment(first, second);
                    break;
                case 89:
                    attachment = new ShareActivityAttachment(first, second);
                    break;
                case 99://装扮
                    attachment = new DressUpAttachment(first, second);
                    break;
            }
            // Read even when no case matched; without a data key this is null, and that null is
            // what fromJson receives.
            JSONObject data = object.getJSONObject("data");
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }
}
