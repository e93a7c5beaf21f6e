/*
 * Listener callback for phone call state changes, receiving a value from
 * PhoneCallStateCoreImpl.PhoneCallStateEnum.
 */
package com.pelridor.xchat_core.im.state;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IPhoneCallStateClient extends CoreView {

    String METHOD_ON_PHONE_STATE_CHANGED = "onPhoneStateChanged";

    void onPhoneStateChanged(PhoneCallStateCoreImpl.PhoneCallStateEnum phoneCallStateEnum);
}
