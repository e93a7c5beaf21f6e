package com.minevo.mobile;

import componentinternal.GeneratedComponentHolder;
import componentmanagers.ComponentManagerEntries;
import componentmanagers.RetainedComponentEntries;
import injectors.ReceiverInjector;

/**
 * Joins receiver injection with the component manager entries. It declares no members.
 */
public abstract class CoreServiceBase implements ReceiverInjector, ComponentManagerEntries.Entry, RetainedComponentEntries.Binding, GeneratedComponentHolder {
}
