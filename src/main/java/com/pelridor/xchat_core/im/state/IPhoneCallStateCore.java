/*
 * Declares a single entry point that reports a phone call state change for a number.
 */
package com.pelridor.xchat_core.im.state;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 电话通话状态变化
 *
 * @see PhoneCallStateCoreImpl
 */
public interface IPhoneCallStateCore extends IBaseCore {
    void callStateChanged(String phoneNumber);
}
