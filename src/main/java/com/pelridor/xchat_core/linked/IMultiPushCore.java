/*
 * Core-service contract for keeping room details taken from a push Intent: set them from the
 * Intent, read them back, or clear them.
 */
package com.pelridor.xchat_core.linked;

import android.content.Intent;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IMultiPushCore extends IBaseCore {

    /**
     * 清空推送的信息
     */
    void clearMultiPushInfo();

    /**
     * 获取推送的消息
     */
    MultiPushInfo getMultiPushInfo();

    /**
     * 设置推送消息
     */
    void setMultiPushInfo(Intent extra);
}
