package com.pelridor.xchat_core.components.activity;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 特殊的活动相关
 */
public interface IActivityCore extends IBaseCore {
}
