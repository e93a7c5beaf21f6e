package com.minevo.mobile;

import components.ComponentLifecycle;
import factories.ViewModelComponentContract;
import entrypoints.ThemeEntryPointContract;

/**
 * Base class of the view-model component.
 */
public abstract class ViewModelComponentBase implements ComponentLifecycle, ViewModelComponentContract.ViewModelComponentMarker, ThemeEntryPointContract {}
