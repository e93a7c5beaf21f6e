package com.pelridor.xchat_framework.coremanager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Service locator of the core singletons and event bus of their clients.
 * <p>
 * getCore(ICore.class) returns the one instance of the implementation bound in
 * {@link CoreRegistry}, created on first use. addClient(obj) registers every method of obj
 * annotated with {@link CoreClient}; notifyClients(ClientIface.class, "method", args…) calls the
 * registered methods of that client interface with that name and matching arguments, on the main
 * thread.
 */
public final class CoreManager {

    private static final String TAG = "CoreManager";

    private static final Map<Class<?>, Object> CORES = new HashMap<>();

    /** Receivers by the coreClientClass of their annotation. */
    private static final Map<Class<?>, List<Receiver>> RECEIVERS = new ConcurrentHashMap<>();

    /** Annotated methods by client class, most derived first, one per signature. */
    private static final Map<Class<?>, List<Method>> METHOD_CACHE = new ConcurrentHashMap<>();

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private CoreManager() {
    }

    /**
     * The core bound to this interface, or null (logged) when none is registered or it cannot be
     * created.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getCore(Class<T> coreClass) {
        Object core = CORES.get(coreClass);
        if (core != null) {
            return (T) core;
        }
        Class<?> implementation = CoreRegistry.implementationOf(coreClass);
        if (implementation == null) {
            Log.e(TAG, "no core registered for " + coreClass.getName());
            return null;
        }
        try {
            core = implementation.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("cannot create " + implementation.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + implementation.getName(), e);
        }
        CORES.put(coreClass, core);
        return (T) core;
    }

    public static <T> T i(Class<T> coreClass) {
        return getCore(coreClass);
    }

    /**
     * Registers the {@link CoreClient} methods of this object. Registering the same object again
     * has no effect.
     */
    public static void addClient(Object client) {
        if (client == null) {
            return;
        }
        for (Method method : annotatedMethods(client.getClass())) {
            Class<?> clientClass = method.getAnnotation(CoreClient.class).coreClientClass();
            List<Receiver> receivers = RECEIVERS.get(clientClass);
            if (receivers == null) {
                synchronized (RECEIVERS) {
                    receivers = RECEIVERS.get(clientClass);
                    if (receivers == null) {
                        receivers = new CopyOnWriteArrayList<>();
                        RECEIVERS.put(clientClass, receivers);
                    }
                }
            }
            synchronized (receivers) {
                if (!contains(receivers, client, method)) {
                    receivers.add(new Receiver(client, method));
                }
            }
        }
    }

    public static void removeClient(Object client) {
        if (client == null) {
            return;
        }
        for (List<Receiver> receivers : RECEIVERS.values()) {
            synchronized (receivers) {
                for (Receiver receiver : receivers) {
                    if (receiver.client == client) {
                        receivers.remove(receiver);
                    }
                }
            }
        }
    }

    public static void register(Object client) {
        addClient(client);
    }

    public static void unregister(Object client) {
        removeClient(client);
    }

    /**
     * Calls methodName(args…) on every client registered for clientClass. Runs at once on the
     * main thread; from another thread it is posted to the main thread.
     */
    public static void notifyClients(final Class<?> clientClass, final String methodName, Object... args) {
        final Object[] arguments = args == null ? new Object[0] : args;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(clientClass, methodName, arguments);
        } else {
            MAIN_HANDLER.post(() -> deliver(clientClass, methodName, arguments));
        }
    }

    private static void deliver(Class<?> clientClass, String methodName, Object[] args) {
        List<Receiver> receivers = RECEIVERS.get(clientClass);
        if (receivers == null) {
            return;
        }
        for (Receiver receiver : receivers) {
            Method method = receiver.method;
            if (!method.getName().equals(methodName) || !accepts(method.getParameterTypes(), args)) {
                continue;
            }
            try {
                method.invoke(receiver.client, args);
            } catch (InvocationTargetException e) {
                Log.e(TAG, clientClass.getSimpleName() + "." + methodName + " failed in "
                        + receiver.client.getClass().getName(), e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + method, e);
            }
        }
    }

    private static boolean contains(List<Receiver> receivers, Object client, Method method) {
        for (Receiver receiver : receivers) {
            if (receiver.client == client && receiver.method.equals(method)) {
                return true;
            }
        }
        return false;
    }

    private static List<Method> annotatedMethods(Class<?> type) {
        List<Method> cached = METHOD_CACHE.get(type);
        if (cached != null) {
            return cached;
        }
        List<Method> methods = new ArrayList<>();
        Set<String> signatures = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.getAnnotation(CoreClient.class) == null || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                // An override of an annotated method is called once, through the subclass.
                if (signatures.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        METHOD_CACHE.put(type, methods);
        return methods;
    }

    private static boolean accepts(Class<?>[] parameterTypes, Object[] args) {
        if (parameterTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            Class<?> type = parameterTypes[i];
            Object arg = args[i];
            if (arg == null) {
                if (type.isPrimitive()) {
                    return false;
                }
            } else if (!box(type).isInstance(arg) && !widens(arg.getClass(), type)) {
                return false;
            }
        }
        return true;
    }

    private static final List<Class<?>> NUMERIC_ORDER = Arrays.asList(
            Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class);

    /** Whether a boxed argument reaches a primitive parameter by widening (Integer to long…). */
    private static boolean widens(Class<?> argType, Class<?> parameterType) {
        if (!parameterType.isPrimitive()) {
            return false;
        }
        int to = NUMERIC_ORDER.indexOf(box(parameterType));
        int from = argType == Character.class ? NUMERIC_ORDER.indexOf(Integer.class) : NUMERIC_ORDER.indexOf(argType);
        return from >= 0 && to >= 0 && from <= to;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Receiver {
        final Object client;
        final Method method;

        Receiver(Object client, Method method) {
            this.client = client;
            this.method = method;
        }
    }
}
