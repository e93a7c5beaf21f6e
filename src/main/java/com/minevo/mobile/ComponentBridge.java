package com.minevo.mobile;

import applifecycle.LifecycleCallbacks;
import componentinternal.GeneratedComponentHolder;
import componentmanagers.RetainedComponentEntries;
import entrypoints.ComponentEntries;

/**
 * Also extends ApplicationComponent, so an implementer must provide inject(XChatApplication).
 */
public abstract class ComponentBridge implements LifecycleCallbacks, ApplicationComponent, ComponentEntries.Entry, RetainedComponentEntries.Installer, GeneratedComponentHolder {
}
