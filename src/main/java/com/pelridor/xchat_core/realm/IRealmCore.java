package com.pelridor.xchat_core.realm;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * Local Realm store core; it also takes on the IBaseCore contract.
 */
public interface IRealmCore extends IBaseCore {
    /**
     * Clears the rows kept by the implementation.
     */
    void truncateAll();
}
