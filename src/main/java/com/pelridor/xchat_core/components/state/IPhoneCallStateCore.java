/*
 * Core contract taking a raw call-state string, which PhoneCallStateCoreImpl compares against
 * TelephonyManager states.
 */
package com.pelridor.xchat_core.components.state;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IPhoneCallStateCore extends IBaseCore {

    /**
     * 通话状态发生改变
     * @param phoneState
     */
    void callStateChanged(String phoneState);
}
