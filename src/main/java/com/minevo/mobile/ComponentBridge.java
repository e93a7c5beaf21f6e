/*
 * Joins the application injector with Hilt's entry points for the fragment context fix and the
 * activity-retained component builder, giving one abstract component type.
 */
package com.minevo.mobile;

import applifecycle.LifecycleCallbacks;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ComponentBridge implements LifecycleCallbacks, ApplicationComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
