package com.pelridor.xchat_core.im.message;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * Declares nothing of its own beyond IBaseCore.
 */
public interface IIMMessageCore extends IBaseCore {

}
