/*
 * Listener contract for system messages and unread-count changes; each METHOD_ constant holds the
 * name of its matching callback method as a string.
 */
package com.pelridor.xchat_core.components.sysmsg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface ISysMsgCoreClient  extends CoreView {
    /**
     * 系统消息
     */
    String METHOD_ON_RECEIVE_SYSTEM_MSG = "onReceiveSystemMsg";

    /**
     * 未读数
     */
    String METHOD_ON_UNREAD_COUNT_CHANGE = "onUnreadCountChange";

    /**
     * 接收新的系统消息
     *
     * @param message
     */
    void onReceiveSystemMsg(SystemMessage message);

    /**
     * 未读数变化回调
     */
    void onUnreadCountChange(Integer unreadCount);
}
