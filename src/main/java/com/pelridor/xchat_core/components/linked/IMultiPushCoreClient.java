/*
 * Listener interface for updates to multi-push info; the constant holds the method name that
 * notifyClients uses to dispatch the callback.
 */
package com.pelridor.xchat_core.components.linked;

import com.pelridor.xchat_core.bean.MultiPushInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IMultiPushCoreClient extends CoreView {
    String METHOD_ON_MULTI_PUSH_INFO_UPDATE = "onMultiPushInfoUpdate";

    void onMultiPushInfoUpdate(MultiPushInfo multiPushInfo);
}
