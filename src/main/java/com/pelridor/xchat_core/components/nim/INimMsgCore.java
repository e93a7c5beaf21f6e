/*
 * Contract for chat features on the NetEase IM SDK. It covers a server check for whether two users
 * are chatting for the first time, and builders for P2P custom messages that invite to a guild,
 * share a room or share an activity. It also holds a flag for whether the chat page is resumed and
 * sends a guild-join request, and network results come back through the passed callbacks.
 */
package com.pelridor.xchat_core.components.nim;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_core.bean.FirstChatFlagInfo;
import com.pelridor.xchat_core.bean.GuildInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.ShareActivityInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import app.net.callback.DataCallBack;

public interface INimMsgCore extends IBaseCore {

    /**
     * 检测是否是第一次聊天
     *
     * @param otherUid
     */
    void checkFirstChat(String otherUid, DataCallBack<FirstChatFlagInfo> dataCallBack);

    IMMessage buildInviteRoomInfoMessage(long sessionId, RoomInfo roomInfo);

    /**
     * 邀请入会自定义消息
     *
     * @param sessionId
     * @param guildAvatar
     * @param guildInfo
     * @return
     */
    IMMessage buildInviteAnchorMessage(long sessionId, String guildAvatar, GuildInfo guildInfo);



    IMMessage buildShareActivityMessage(long sessionId, ShareActivityInfo shareActivityInfo);


    /**
     * Returns the value last passed to setChatPageResume.
     */
    boolean chatPageIsResume();

    void setChatPageResume(boolean chatPageIsResume);

    /**
     * 加入公会
     */
    void joinGuild(long guildId, String presidentUid, HttpRequestCallBack<Object> callBack);
}
