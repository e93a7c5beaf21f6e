/*
 * Declares the typed handle for the activity_medal_edit layout, exposing its toolbar and
 * medal-wear view as final public fields. Every static bind and inflate entry point funnels into
 * the ViewDataBinding helpers with R.layout.activity_medal_edit, and the object they return is
 * cast to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.usermedal.MedalWearView;

public abstract class ActivityMedalEditBinding extends ViewDataBinding {
  public final AppToolBar appToolBar;

  public final MedalWearView medalWearView;

  /**
   * Only subclasses call this. The local field count goes straight to ViewDataBinding, and both
   * views arrive already looked up from the inflated tree.
   */
  protected ActivityMedalEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, MedalWearView medalWearView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.medalWearView = medalWearView;
  }

  /**
   * The view passed in must be the root of an inflated activity_medal_edit layout, because the
   * cast below relies on it.
   */
  public static ActivityMedalEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMedalEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalEditBinding bind(View view, Object component) {
    return (ActivityMedalEditBinding)bind(component, view, R.layout.activity_medal_edit);
  }

  @Deprecated
  public static ActivityMedalEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityMedalEditBinding)inflateInternal(inflater, R.layout.activity_medal_edit, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against a container and
   * the result is not attached to anything.
   */
  public static ActivityMedalEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalEditBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityMedalEditBinding)inflateInternal(inflater, R.layout.activity_medal_edit, null, false, component);
  }
}
