package com.pelridor.xchat_core.components.activity;

import com.pelridor.xchat_framework.coremanager.MultiTypeAdapter;

/**
 * 特殊的活动相关
 */
public interface IActivityCore extends MultiTypeAdapter {
}
