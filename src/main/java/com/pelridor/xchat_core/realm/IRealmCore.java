package com.pelridor.xchat_core.realm;

import com.pelridor.xchat_framework.coremanager.RecentContactsListener;

/**
 * Local Realm store core; it also takes on the RecentContactsListener contract.
 */
public interface IRealmCore extends RecentContactsListener {
    /**
     * Clears the rows kept by the implementation.
     */
    void truncateAll();
}
