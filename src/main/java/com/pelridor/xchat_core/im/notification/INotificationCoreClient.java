/*
 * Callback interface for listeners that receive a custom notification's content, already parsed
 * into a JSON object.
 */
package com.pelridor.xchat_core.im.notification;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_framework.coremanager.CoreView;

public interface INotificationCoreClient extends CoreView {

    String METHOD_ON_RECEIVED_CUSTOM_NOTIFICATION = "onReceivedCustomNotification";

    void onReceivedCustomNotification(JSONObject attachment);

}
