/*
 * Declares a core service that stores, returns and clears the information used for multi-person
 * stream pushing and pulling, which is taken from an Intent.
 */
package com.pelridor.xchat_core.components.linked;

import android.content.Intent;

import com.pelridor.xchat_core.bean.MultiPushInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IMultiPushCore extends IBaseCore {

    /**
     * 设置一些多人推拉流所用到的信息
     */
    void setMultiPushInfo(Intent intent);

    /**
     * 获得多人推拉流用的信息{@link MultiPushInfo}
     */
    MultiPushInfo getMultiPushInfo();

    /**
     * 清除多人推拉流用到的信息
     */
    void clearMultiPushInfo();
}
