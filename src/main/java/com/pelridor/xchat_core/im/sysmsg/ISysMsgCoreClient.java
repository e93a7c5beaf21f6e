/*
 * Listener callbacks for system messages: one receives the new unread count, the other each
 * incoming SystemMessage.
 */
package com.pelridor.xchat_core.im.sysmsg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * Function: 系统消息回调
 */
public interface ISysMsgCoreClient extends CoreView {

    /**
     * Each constant's value spells its method's name exactly, so keep the two identical.
     */
    String METHOD_ON_UNREAD_COUNT_CHANGE = "onUnreadCountChange";

    void onUnreadCountChange(Integer unReadCount);

    String METHOD_ON_RECEIVE_SYSTEM_MSG = "onReceiveSystemMsg";
    void onReceiveSystemMsg(SystemMessage message);

}
