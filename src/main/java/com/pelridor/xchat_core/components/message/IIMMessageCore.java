/*
 * Core interface for IM messaging; it declares no methods of its own.
 */
package com.pelridor.xchat_core.components.message;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IIMMessageCore extends IBaseCore {

}
