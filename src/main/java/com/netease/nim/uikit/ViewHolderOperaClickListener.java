package com.netease.nim.uikit;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Receives the actions of the guild invitation cards in the message list.
 */
public interface ViewHolderOperaClickListener {

    /**
     * The invitation in message to join guild roomId, sent by the guild's president uid, was
     * accepted.
     */
    void onInviteAnchorClick(long roomId, String uid, IMMessage message);

    /**
     * The card of guild sid was tapped.
     */
    void onEnterGuild(long sid);
}
