/*
 * Pairs a method-name constant with the callback it names, so the constant's text must stay equal
 * to the method name for room-message send notifications.
 */
package com.pelridor.xchat_core.callback;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * 聊天室相关的回调
 */
public interface IIMRoomCoreClient extends CoreView {
    String METHOD_ON_SEND_ROOM_MESSAGE_SUCCESS = "onSendRoomMessageSuccess";

    void onSendRoomMessageSuccess(ChatRoomMessage chatRoomMessage);
}
