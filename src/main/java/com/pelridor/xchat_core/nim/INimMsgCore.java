/*
 * Declares the message core: a chat-page resume flag, three builders that each turn a model object
 * into an IMMessage addressed to a user id, a guild join request, and a first-chat check. The join
 * request reports through HttpRequestCallBack, and the first-chat check reports through an
 * AesCipher typed to FirstChatFlagInfo.
 */
package com.pelridor.xchat_core.nim;

import callback.AesCipher;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.model.ShareActivityInfo;
import com.pelridor.xchat_core.msg.FirstChatFlagInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.GuildInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface INimMsgCore extends IBaseCore {

    /**
     * Returns the value last passed to setChatPageResume.
     */
    boolean chatPageIsResume();

    void setChatPageResume(boolean chatPageIsResume);

    IMMessage buildShareActivityMessage(long toUid, ShareActivityInfo shareActivityInfo);

    IMMessage buildInviteRoomInfoMessage(long toUid, RoomInfo roomInfo);

    IMMessage buildInviteAnchorMessage(long toUid, String avatar, GuildInfo guildInfo);

    void joinGuild(long guildId, String presidentUid, HttpRequestCallBack<Object> callBack);

    void checkFirstChat(String sessionUid, AesCipher<FirstChatFlagInfo> callBack);
}
