package com.minevo.mobile;

import applifecycle.LifecycleDestroyer;
import applifecycle.LifecycleListener;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Combines lifecycle listening and destruction with component holding. It declares no members.
 */
public abstract class BaseUiContract implements LifecycleListener, LifecycleDestroyer, GeneratedComponent {
}
