/*
 * Listener contract through which cores deliver stored push room details to views.
 */
package com.pelridor.xchat_core.linked;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IMultiPushCoreClient extends CoreView {

    /**
     * Must match the callback name below, since the callback is dispatched by this string.
     */
    String METHOD_ON_MULTI_PUSH_INFO_UPDATE = "onMultiPushInfoUpdate";

    /**
     * 推送数据更新
     *
     * @param pushInfo 推送传递下来的数据
     */
    void onMultiPushInfoUpdate(MultiPushInfo pushInfo);

}
