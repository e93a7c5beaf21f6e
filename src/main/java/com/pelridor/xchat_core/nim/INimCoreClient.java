/*
 * Core view holding one method-name constant, for guild join invitation events.
 */
package com.pelridor.xchat_core.nim;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface INimCoreClient extends CoreView {

    String METHOD_ON_SEND_INVITE_GUILD_EVENT = "onInviteJoinGuild";

}
