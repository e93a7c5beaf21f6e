package com.minevo.mobile;

import applifecycle.LifecycleDestroyer;
import applifecycle.LifecycleListener;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the Mavericks view-model component: the component type and its entry point to the
 * view-model creators. It declares no members.
 */
public abstract class BaseUiContract implements LifecycleListener, LifecycleDestroyer, GeneratedComponent {
}
