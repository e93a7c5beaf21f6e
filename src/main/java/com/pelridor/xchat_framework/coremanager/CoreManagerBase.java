package com.pelridor.xchat_framework.coremanager;

import android.content.Context;

import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * Base of the core implementations. A core is registered as a client on creation, so its own
 * {@link CoreClient} methods receive events, and it notifies its clients through
 * {@link #notifyClients}.
 */
public abstract class CoreManagerBase {

    protected CoreManagerBase() {
        CoreManager.addClient(this);
    }

    protected Context getContext() {
        return BasicConfig.INSTANCE.getAppContext();
    }

    protected void notifyClients(Class<?> clientClass, String methodName, Object... args) {
        CoreManager.notifyClients(clientClass, methodName, args);
    }
}
