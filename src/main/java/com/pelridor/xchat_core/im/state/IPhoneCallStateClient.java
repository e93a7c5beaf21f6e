package com.pelridor.xchat_core.im.state;

import com.pelridor.xchat_framework.coremanager.CoreClient;

public interface IPhoneCallStateClient extends CoreClient {

    /**
     * Equals the callback method name below; rename the two together.
     */
    String METHOD_ON_PHONE_STATE_CHANGED = "onPhoneStateChanged";

    void onPhoneStateChanged(PhoneCallStateCoreImpl.PhoneCallStateEnum phoneCallStateEnum);
}
