/*
 * Gives typed access to the activity_modify_info layout: two EditText fields, a CoordinatorLayout
 * and a toolbar. All static bind and inflate overloads resolve through ViewDataBinding with
 * R.layout.activity_modify_info and cast the result to this type. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityModifyInfoBinding extends ViewDataBinding {
  public final EditText etContent;

  public final EditText etContentNick;

  public final CoordinatorLayout coordinatorLayout;

  public final AppToolBar appToolBar;

  /**
   * coordinatorLayout is a field like the others, but in the subclass it is the layout's root,
   * taken from slot 0.
   */
  protected ActivityModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etContentNick, CoordinatorLayout coordinatorLayout,
      AppToolBar appToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etContentNick = etContentNick;
    this.coordinatorLayout = coordinatorLayout;
    this.appToolBar = appToolBar;
  }

  public static ActivityModifyInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root serves only for layout parameters.
   */
  public static ActivityModifyInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyInfoBinding bind(View view, Object component) {
    // view must be the root of an inflated activity_modify_info layout.
    return (ActivityModifyInfoBinding)bind(component, view, R.layout.activity_modify_info);
  }

  @Deprecated
  public static ActivityModifyInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityModifyInfoBinding)inflateInternal(inflater, R.layout.activity_modify_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  public static ActivityModifyInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyInfoBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityModifyInfoBinding)inflateInternal(inflater, R.layout.activity_modify_info, null, false, component);
  }
}
