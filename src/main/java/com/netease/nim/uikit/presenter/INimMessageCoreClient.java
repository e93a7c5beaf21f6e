/*
 * Declares a core-client view type holding one method-name string, the kind of name
 * CoreManager.notifyClients takes to reach a client callback.
 */
package com.netease.nim.uikit.presenter;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface INimMessageCoreClient  extends CoreView {

    String METHOD_ON_NOTIFY_JOIN_GROUP_LIST = "onNotifyJoinGroupList";
}
