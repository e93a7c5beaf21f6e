package com.pelridor.xchat_core.components.sysmsg;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 系统消息: the IM client's system notices, announced to ISysMsgCoreClient listeners from the
 * creation of the core on.
 */
public interface ISysMsgCore extends IBaseCore {
}
