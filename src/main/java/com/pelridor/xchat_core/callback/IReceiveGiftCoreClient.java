/*
 * Only holds two method-name string constants for gift-related notifications and declares no
 * callback methods.
 */
package com.pelridor.xchat_core.callback;

import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * 礼物相关的回调
 */
public interface IReceiveGiftCoreClient extends CoreView {
    String METHOD_ON_NOTIFY_RECEIVE_GIFT = "onReceiveGift";
    String METHOD_ON_INVITE_TEAM = "onInviteTeam";
}
