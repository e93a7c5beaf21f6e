package com.pelridor.xchat_framework.coremanager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a registered client as the receiver of one client-interface callback.
 * CoreManager.notifyClients(coreClientClass, "name", args…) invokes every registered method
 * annotated with the same coreClientClass and named "name".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CoreClient {

    Class<?> coreClientClass();
}
