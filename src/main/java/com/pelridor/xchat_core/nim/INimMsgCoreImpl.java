/*
 * Implements the message core on top of the IM SDK's MessageBuilder and the shared OkHttpManager
 * client. Each of the three builders fills a custom attachment from a model object and wraps it in
 * a P2P custom message addressed to the decimal string of toUid. Each then stores a local
 * extension map with status 0 on it; none of them sends the message. joinGuild and checkFirstChat
 * send CommonParams-based parameters to UriProvider endpoints and report to the caller's callback.
 * The only state is the chat-page resume flag, a plain field.
 */
package com.pelridor.xchat_core.nim;

import callback.AesCipher;
import params.CommonParams;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.im.InviteAnchorAttachment;
import com.pelridor.xchat_core.im.attachment.nim.ShareActivityAttachment;
import com.pelridor.xchat_core.im.attachment.nim.ShareFansAttachment;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.model.ShareActivityInfo;
import com.pelridor.xchat_core.msg.FirstChatFlagInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.GuildInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;
import com.pelridor.xchat_framework.util.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class INimMsgCoreImpl extends CoreManagerBase implements INimMsgCore {

    /**
     * Set only by setChatPageResume and read back unchanged; false until first set.
     */
    private boolean chatPageIsResume;

    public INimMsgCoreImpl() {

    }

    @Override
    public IMMessage buildInviteAnchorMessage(long toUid, String avatar, GuildInfo guildInfo) {
        // The two constructor values are fixed and passed through as they are. guildInfo must be
        // non-null, since its accessors are called directly below.
        InviteAnchorAttachment attachment = new InviteAnchorAttachment(
                72, 1);
        attachment.setGuildAvatar(avatar);
        attachment.setGuildId(guildInfo.realmGet$id());
        attachment.setGuildName(guildInfo.realmGet$name());
        // presidentUid is filled from guildInfo's guildNo value.
        attachment.setPresidentUid(guildInfo.realmGet$guildNo());
        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(toUid), SessionTypeEnum.P2P, attachment);
        // The map holds a single entry, status 0, stored as the message's local extension; each
        // builder repeats this step.
        Map<String, Object> map = new HashMap<>(1);
        map.put("status", 0);
        message.setLocalExtension(map);
        return message;
    }

    @Override
    public IMMessage buildInviteRoomInfoMessage(long toUid, RoomInfo roomInfo) {
        // roomInfo must be non-null. Its type, title, uid, number and avatar are written into one
        // JSON object, for example a title "Lobby" with uid 7 yields "title":"Lobby" and "uid":7.
        ShareFansAttachment attachment = new ShareFansAttachment(20, 20);
        JSONObject object = new JSONObject();
        object.put("roomType", roomInfo.getType());
        object.put("title", roomInfo.getTitle());
        object.put("uid", roomInfo.getUid());
        object.put("erbanNo", roomInfo.getErbanNo());
        object.put("avatar", roomInfo.getAvatar());
        // The same JSON is used twice: as the attachment params here and as the message content
        // below.
        attachment.setParams(object.toJSONString());
        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(toUid), SessionTypeEnum.P2P, attachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("status", 0);
        message.setLocalExtension(map);
        // Only this builder also sets the content, so the room JSON travels both in the attachment
        // and as the message text.
        message.setContent(object.toJSONString());
        return message;
    }

    @Override
    public IMMessage buildShareActivityMessage(long toUid, ShareActivityInfo shareActivityInfo) {
        // shareActivityInfo must be non-null; only its image URL, activity URL and title are
        // copied.
        ShareActivityAttachment attachment = new ShareActivityAttachment(89, 89);
        attachment.setImageUrl(shareActivityInfo.getImageUrl());
        attachment.setActivityUrl(shareActivityInfo.getActivityUrl());
        attachment.setTitle(shareActivityInfo.getTitle());
        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(toUid), SessionTypeEnum.P2P, attachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("status", 0);
        message.setLocalExtension(map);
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
    public void joinGuild(long guildId, String presidentUid, HttpRequestCallBack<Object> callBack) {
        // Starts from the common parameters and adds the president uid as given and the guild id
        // as a decimal string, so guildId 42 is sent as "42".
        Map<String, String> paramsMap = CommonParams.buildParams();
        paramsMap.put("presidentUid", presidentUid);
        paramsMap.put("guildId", String.valueOf(guildId));
        // The caller's callback goes straight to OkHttpManager with no wrapping, so results are
        // handled there.
        OkHttpManager.getInstance().doPostRequest(UriProvider.getGuildJoin(), paramsMap, callBack);
    }

    @Override
    public void checkFirstChat(final String sessionUid, final AesCipher<FirstChatFlagInfo> callBack) {
        // Captured in a final local so the callback stores the flag under the uid read when the
        // request was made.
        final long currentUid = CoreManager.getCore(IAuthCore.class).getCurrentUid();
        Map<String, String> params = CommonParams.buildParams();
        // The query carries the current uid, a value from the auth core and the other party's uid
        // exactly as given.
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("otherUid", sessionUid);
        // The anonymous callback adapts the HTTP callback to AesCipher: onSuccess is forwarded as
        // onSuccess(response), and onFailure(code, msg) becomes onFail(code, msg).
        OkHttpManager.getInstance().getRequest(UriProvider.checkFirstChat(), params, new HttpRequestCallBack<FirstChatFlagInfo>() {
            @Override
            public void onSuccess(String message, FirstChatFlagInfo response) {
                // A null response stops here: nothing is stored, and onFail is called.
                if (response == null) {
                    callBack.onFail(-1, message);
                    return;
                }
                // The flag is cached per pair of session uid and current uid before the caller is
                // notified, so code run from onSuccess already sees the stored value.
                PreferenceUtil.setFirstChatFlag(sessionUid, currentUid, response.isFirstChatFlag());
                callBack.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                // HTTP failures are passed on with their code and message unchanged.
                callBack.onFail(code, msg);
            }
        });
    }
}
