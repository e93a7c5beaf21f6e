/*
 * Callback interface for unread-count updates on stranger and system messages; the string
 * constants hold the names of the two callback methods.
 */
package com.pelridor.xchat_core.components.nim;

import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * 网易通知会话提示会话管理页面相关回调
 */
public interface INimMsgCoreClient extends CoreView {

    String METHOD_ON_NOTIFY_STRANGER_MSG = "onNotifyStrangerMsg";
    String METHOD_ON_NOTIFY_SYSTEM_MSG = "onNotifySystemMsg";

    /**
     * 通知陌生人消息更新
     *
     * @param unReadCount
     */
    void onNotifyStrangerMsg(int unReadCount);

    void onNotifySystemMsg(int unReadCount);

}
