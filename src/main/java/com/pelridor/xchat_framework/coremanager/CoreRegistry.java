package com.pelridor.xchat_framework.coremanager;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds each core interface to the class that implements it; CoreManager keeps the one instance.
 */
public final class CoreRegistry {

    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new ConcurrentHashMap<>();

    private CoreRegistry() {
    }

    /**
     * Binds the interface and creates its core as soon as the registering code has bound the rest,
     * so that it listens from the start and may fetch the cores bound after it.
     */
    public static <T> void register(Class<T> coreInterface, Class<? extends T> implementation) {
        IMPLEMENTATIONS.put(coreInterface, implementation);
        new Handler(Looper.getMainLooper()).post(() -> CoreManager.getCore(coreInterface));
    }

    static Class<?> implementationOf(Class<?> coreInterface) {
        return IMPLEMENTATIONS.get(coreInterface);
    }
}
