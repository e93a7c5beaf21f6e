/*
 * Relays custom notifications from the IM SDK to INotificationCoreClient listeners and sends
 * outgoing ones through MsgService. One lazily built observer parses each notification's content
 * as JSON and passes it to notifyClients. That same observer object is handed to the SDK on both
 * register and unregister calls.
 */
package com.pelridor.xchat_core.im.notification;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

public class NotificationCoreImpl extends CoreManagerBase implements INotificationCore {

    private Observer<CustomNotification> customNotificationObserver;

    /**
     * 观察自定义系统通知
     */
    @Override
    public void observeCustomNotification(boolean register) {
        // The observer is kept in a field so that a later call with false removes the exact
        // instance that a call with true added.
        if (customNotificationObserver == null) customNotificationObserver = new
                Observer<CustomNotification>() {
                    @Override
                    public void onEvent(CustomNotification arg) {
                        notifyClients(INotificationCoreClient.class, INotificationCoreClient.METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION,
                                JSON.parseObject(arg.getContent()));
                    }
                };
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    @Override
    public void sendCustomNotification(CustomNotification customNotification) {
        NIMClient.getService(MsgService.class).sendCustomNotification(customNotification);
    }
}
