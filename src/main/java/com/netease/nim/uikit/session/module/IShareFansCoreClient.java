package com.netease.nim.uikit.session.module;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IShareFansCoreClient extends CoreView {
    /**
     * These values are passed as method names to CoreManager.notifyClients. Each must match its
     * method name exactly.
     */
    String onShareFansJoin = "onShareFansJoin";
    String onShareActivity = "onShareActivity";

    void onShareFansJoin(long roomUid, int roomType);

    void onShareActivity(String activityUrl);
}
