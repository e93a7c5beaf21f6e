package com.pelridor.xchat_core.activity;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 文件描述：活动的逻辑层
 *
 */
public interface IActivityCore extends IBaseCore {

}
