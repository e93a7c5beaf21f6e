/*
 * Callback contract for stranger and system message counts; each constant's value is the name of
 * the method it pairs with.
 */
package com.pelridor.xchat_core.nim;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface INimMsgCoreClient extends CoreView {
    String METHOD_ON_NOTIFY_STRANGER_MSG= "onNotifyStrangerMsg";
    String METHOD_ON_NOTIFY_SYSTEM_MSG= "onNotifySystemMsg";

    void onNotifyStrangerMsg(int strangerCount);

    void onNotifySystemMsg(int operateCount);
}
