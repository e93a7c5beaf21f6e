package com.pelridor.xchat_core.nim;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface INimCoreClient extends ICoreClient {

    /**
     * This holds only a method-name string. The interface declares no method.
     */
    String METHOD_ON_SEND_INVITE_GUILD_EVENT = "onInviteJoinGuild";

}
