/*
 * Callback interface for listeners told that a chat room message was sent successfully; it
 * receives the sent message.
 */
package com.pelridor.xchat_core.im.room;

import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IIMRoomCoreClient extends CoreView {

    String METHOD_ON_SEND_ROOM_MESSAGE_SUCCESS = "onSendRoomMessageSuccess";

    void onSendRoomMessageSuccess(ChatRoomMessage im);
}
