/*
 * Client callback interface whose only member is the guild-invite event method name.
 */
package com.pelridor.xchat_core.components.nim;

import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * 网易云客户端相关回调
 */
public interface INimCoreClient extends CoreView {
    String METHOD_ON_SEND_INVITE_GUILD_EVENT = "onInviteJoinGuild";
}
