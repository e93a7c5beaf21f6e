package com.pelridor.xchat_framework.coremanager;

/**
 * Delivered through CoreManager.notifyClients when the ticket endpoint answers 401, so the
 * session must sign in again.
 */
public interface AuthenticationEvent extends CoreView {

    void onAuthenticationEvent();
}
