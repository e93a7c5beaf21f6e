package com.pelridor.xchat_framework.coremanager;

/**
 * Checks whether the logged-in account is banned and acts on it.
 */
public interface UserBanCoreClient extends IBaseCore {

    void checkBanned();
}
