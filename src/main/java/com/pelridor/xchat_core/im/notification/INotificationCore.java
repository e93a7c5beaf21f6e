/*
 * Declares how custom IM notifications are observed and sent.
 */
package com.pelridor.xchat_core.im.notification;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 对网易IM消息通知进行监听
 *
 * @see NotificationCoreImpl
 */
public interface INotificationCore extends IBaseCore {

    /**
     * 注册/注销通知
     */
    void observeCustomNotification(boolean register);

    /**
     * Passes a built notification to the IM SDK and returns no result.
     */
    void sendCustomNotification(CustomNotification customNotification);
}
