/*
 * Holds two method-name string constants for room-related client notifications and declares no
 * methods of its own.
 */
package com.pelridor.xchat_core.callback;

import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * 用户房间信息相关的回调
 */
public interface IAVRoomCoreClient extends CoreView {
    String METHOD_ON_SHOW_GIFT_DIALOG = "onShowGiftDialog";
    String dealUserComingMsg = "dealUserComingMsg";
}
