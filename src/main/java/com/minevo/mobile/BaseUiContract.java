package com.minevo.mobile;

import applifecycle.LifecycleDestroyer;
import applifecycle.LifecycleListener;
import componentinternal.GeneratedComponentHolder;

/**
 * Combines lifecycle listening and destruction with component holding. It declares no members.
 */
public abstract class BaseUiContract implements LifecycleListener, LifecycleDestroyer, GeneratedComponentHolder {
}
