/*
 * Turns the JSON text of a custom message attachment into a typed attachment object, and builds
 * that text for sending. parse reads the integer "first" to choose the subclass and passes "first"
 * and "second" to its constructor. It then hands the nested "data" object to the attachment's
 * fromJson. packData writes the same three-key layout, so its output is what parse expects.
 */
package com.pelridor.xchat_core.nim_attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.pelridor.xchat_core.im.attachment.InviteAnchorAttachment;
import com.pelridor.xchat_core.im.attachment.StrangerUnreadCountAttachment;
import com.pelridor.xchat_framework.util.util.log.ActivityLogger;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String TAG = "CustomAttachParser";
    @Override
    public MsgAttachment parse(String json) {
        // Each raw payload is logged before parsing, including ones that later fail.
        ActivityLogger.log(TAG,json);
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // If "first" or "second" is missing, getInteger returns null and unboxing it throws;
            // the catch below turns that into a null result.
            int first = object.getInteger("first");
            int second = object.getInteger("second");
            // Only "first" selects the class, and "second" is just passed along. A value with no
            // case, such as 7, leaves attachment null, so parse returns null.
            switch (first) {
                case 3:
                    attachment = new NimGiftAttachment(first,second);
                    break;
                case 45:
                    attachment = new UserCompleteAttachment(first,second);
                    break;
                case 33:
                    attachment = new P2PMessageAttachment(first,second);
                    break;
                case 21:
                    attachment = new NimInviteGroupAttachment(first,second);
                    break;
                case 88:
                    attachment = new FirstChatAttachment(first,second);
                    break;
                case 6:
                    attachment = new OpenRoomNotiAttachment(first,second);
                    break;
                case 41:
                    attachment = new OpenRoomTeamAttachment(first,second);
                    break;
                case 40:
                    attachment = new InviteJoinTeamAttachment(first,second);
                    break;
                case 42:
                    attachment = new StrangerUnreadCountAttachment(first,second);
                    break;
                case 11:
                    attachment = new RedPacketAttachment(first,second);
                    break;
                case 13:
                    attachment = new LotteryAttachment(first,second);
                    break;
                case 10:
                    attachment = new NoticeAttachment(first,second);
                    break;
                case 20:
                    attachment = new ShareFansAttachment(first,second);
                    break;

                case 101:
                    attachment = new GiveAwayVIPAttachment(first,second);
                    break;
                case 99:
                    attachment = new DressUpAttachment(first,second);
                    break;
                case 72:
                    attachment = new InviteAnchorAttachment(first,second);
                    break;
                case 34:
                    attachment = new NimGiveGiftAttachment(first,second);
                    break;
                case 89:
                    attachment = new ShareActivityAttachment(first,second);
                    break;
                default:
                    break;
            }
            // The data object is read even when no class matched, and it is null when the payload
            // has no "data" key.
            JSONObject data = object.getJSONObject("data");
            if(attachment != null){
                attachment.fromJson(data);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    /**
     * For example, packData(3, 1, null) returns {"first":3,"second":1}, and parsing that selects
     * NimGiftAttachment and gives fromJson a null data object.
     */
    public static String packData(int first, int second, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("first",first);
        object.put("second",second);
        if(data != null)
            object.put("data", data);
        return object.toJSONString();
    }
}
