/*
 * Registers two observers with the IM SDK's SystemMessageObserver service when the core is
 * constructed. Each observer forwards its event unchanged to ISysMsgCoreClient listeners by
 * method-name constant, so listeners get the SDK's own SystemMessage or count.
 */
package com.pelridor.xchat_core.components.sysmsg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

/**
 * Passes the IM client's new system notices and their unread count on to ISysMsgCoreClient
 * listeners.
 */
public class SysMsgCoreImpl extends CoreManagerBase implements ISysMsgCore {

    /**
     * Kept in a field so that the same instance can be passed back to the SDK; unregistering needs
     * the instance that was registered.
     */
    private final Observer<SystemMessage> receiveObserver = message ->
            notifyClients(ISysMsgCoreClient.class, ISysMsgCoreClient.METHOD_ON_RECEIVE_SYSTEM_MSG, message);

    private final Observer<Integer> unreadCountObserver = unreadCount ->
            notifyClients(ISysMsgCoreClient.class, ISysMsgCoreClient.METHOD_ON_UNREAD_COUNT_CHANGE, unreadCount);

    public SysMsgCoreImpl() {
        SystemMessageObserver observer = NIMClient.getService(SystemMessageObserver.class);
        // The second argument true registers the observer; the constructor never passes false, so
        // both observers stay registered for the object's life.
        observer.observeReceiveSystemMsg(receiveObserver, true);
        observer.observeUnreadCountChange(unreadCountObserver, true);
    }
}
