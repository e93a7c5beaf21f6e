package com.pelridor.xchat_framework.coremanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds each core interface to the class that implements it. CoreManager creates the
 * implementation on the first getCore for that interface.
 */
public final class CoreRegistry {

    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new ConcurrentHashMap<>();

    private CoreRegistry() {
    }

    public static <T> void register(Class<T> coreInterface, Class<? extends T> implementation) {
        IMPLEMENTATIONS.put(coreInterface, implementation);
    }

    static Class<?> implementationOf(Class<?> coreInterface) {
        return IMPLEMENTATIONS.get(coreInterface);
    }
}
