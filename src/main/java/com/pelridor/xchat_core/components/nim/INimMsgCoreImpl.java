/*
 * Implements the chat core with three builder methods and two HTTP calls. Each builder wraps an
 * attachment created with fixed constructor arguments in a P2P custom message addressed to the
 * given uid and puts status 0 in its local extension. checkFirstChat and joinGuild send HTTP
 * requests through the shared OkHttpManager singleton and report through callbacks. The only
 * instance state is the chat-page resume flag.
 */
package com.pelridor.xchat_core.components.nim;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.FirstChatFlagInfo;
import com.pelridor.xchat_core.bean.GuildInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.ShareActivityInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.im.attachment.InviteAnchorAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.nim_attachment.ShareActivityAttachment;
import com.pelridor.xchat_core.nim_attachment.ShareFansAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.HashMap;
import java.util.Map;

import app.net.callback.DataCallBack;
import app.storage.MmkvStore;

/**
 * 网易即时通讯相关功能接口实现类
 */
public class INimMsgCoreImpl extends CoreManagerBase implements INimMsgCore{


    /**
     * Plain field with no synchronization; it holds whatever setChatPageResume last wrote and
     * starts false.
     */
    private boolean chatPageIsResume;



    @Override
    public IMMessage buildInviteAnchorMessage(long sessionUid, String guildAvatar, GuildInfo guildInfo) {
        InviteAnchorAttachment attachment = new InviteAnchorAttachment(72, 1);
        attachment.setGuildAvatar(guildAvatar);
        attachment.setGuildId(guildInfo.id);
        attachment.setGuildName(guildInfo.name);
        // The attachment's presidentUid is filled from the guild's guildNo, not from a separate
        // president field.
        attachment.setPresidentUid(guildInfo.guildNo);
        // The numeric uid becomes the session id string, e.g. 1001 gives "1001".
        String sessionId = sessionUid + "";
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment);

        // Status 0 is stored in the message's local extension, and it is the same in all three
        // builders.
        Map<String, Object> content = new HashMap<>(1);
        content.put("status", 0);
        message.setLocalExtension(content);
        return message;
    }

    @Override
    public IMMessage buildInviteRoomInfoMessage(long sessionUid, RoomInfo roomInfo) {
        ShareFansAttachment attachment = new ShareFansAttachment(20, 20);
        JSONObject jsonObject = new JSONObject();
        // The room fields are packed into one JSON object, which becomes both the attachment
        // params and the message content.
        jsonObject.put("roomType",roomInfo.getType());
        jsonObject.put("title",roomInfo.getTitle());
        jsonObject.put("uid",roomInfo.getUid());
        jsonObject.put("erbanNo",roomInfo.getErbanNo());
        jsonObject.put("avatar",roomInfo.getAvatar());
        attachment.setParams(jsonObject.toJSONString());
        String sessionId = sessionUid + "";
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment);
        Map<String, Object> content = new HashMap<>(1);
        content.put("status", 0);
        message.setLocalExtension(content);
        // toJSONString is called a second time, so the content is a separate string equal to the
        // params text.
        message.setContent(jsonObject.toJSONString());
        return message;
    }

    @Override
    public IMMessage buildShareActivityMessage(long sessionUid, ShareActivityInfo shareActivityInfo) {
        ShareActivityAttachment attachment = new ShareActivityAttachment(89, 89);
        attachment.setImageUrl(shareActivityInfo.getImageUrl());
        attachment.setActivityUrl(shareActivityInfo.getActivityUrl());
        attachment.setTitle(shareActivityInfo.getTitle());
        // String.valueOf gives the same session id text as the string concatenation in the other
        // builders.
        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(sessionUid), SessionTypeEnum.P2P, attachment);

        Map<String, Object> content = new HashMap<>(1);
        content.put("status", 0);
        message.setLocalExtension(content);
        return message;
    }


    @Override
    public boolean chatPageIsResume() {
        return chatPageIsResume;
    }

    @Override
    public void setChatPageResume(boolean chatPageIsResume) {
        this.chatPageIsResume = chatPageIsResume;
    }

    @Override
    public void checkFirstChat(final String sessionUid, final DataCallBack<FirstChatFlagInfo> dataCallBack) {
        // The uid is captured in a final local so the callback below can use it when marking the
        // first-chat flag.
        final long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        // The auth core is queried again for the request's uid, so it matches currentUid unless
        // the current user changes between the two calls.
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("otherUid", sessionUid);

        OkHttpManager.getInstance().getRequest(UriProvider.checkFirstChat(),
                params, new HttpRequestCallBack<FirstChatFlagInfo>() {

                    @Override
                    public void onSuccess(String message, FirstChatFlagInfo response) {
                        // On a null response, the local mark is skipped and dataCallBack is told of the failure.
                        if (response == null) {
                            dataCallBack.onFail(-1, message);
                            return;
                        }
                        // The first-chat flag is saved locally, keyed by the other uid and the
                        // current uid, before the caller's callback runs.
                        MmkvStore.markFirstChat(sessionUid, currentUid, response.isFirstChatFlag());
                        dataCallBack.onSuccess(response);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The HTTP error code and message are passed to the caller unchanged.
                        dataCallBack.onFail(code, msg);
                    }
                });
    }

    @Override
    public void joinGuild(long guildId, String presidentUid, HttpRequestCallBack<Object> callBack) {
        // Only the common params plus president uid and guild id are sent, and the raw callback
        // receives the POST result directly.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("presidentUid", presidentUid);
        params.put("guildId", String.valueOf(guildId));
        OkHttpManager.getInstance().doPostRequest(UriProvider.getGuildJoin(), params, callBack);
    }

}
