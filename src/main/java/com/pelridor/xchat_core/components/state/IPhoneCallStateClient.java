/*
 * Listener contract for call-state changes; METHOD_ON_PHONE_STATE_CHANGED holds the callback
 * method's name as a string, matching onPhoneStateChanged.
 */
package com.pelridor.xchat_core.components.state;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IPhoneCallStateClient extends CoreView{
    String METHOD_ON_PHONE_STATE_CHANGED="onPhoneStateChanged";
    /**
     * 通话状态发生改变
     *
     * @param phoneCallEvent
     */
    void onPhoneStateChanged(PhoneCallStateCoreImpl.PhoneCallStateEnum phoneCallEvent);
}
