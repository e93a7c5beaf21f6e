/*
 * Core view that declares no methods and carries two method-name constants, for gift receipt and
 * team invites.
 */
package com.pelridor.xchat_core.msg.client;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IReceiveGiftCoreClient extends CoreView {

    String METHOD_ON_NOTIFY_RECEIVE_GIFT="onReceiveGift";
    String METHOD_ON_INVITE_TEAM="onInviteTeam";

}
