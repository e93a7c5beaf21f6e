/*
 * Holds typed references into the activity_message_not_disturb layout: an ImageView named check
 * and a toolbar. The static bind and inflate overloads route through ViewDataBinding with that
 * layout id and cast the result. The ones lacking a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityMessageNotDisturbBinding extends ViewDataBinding {
  public final ImageView check;

  public final AppToolBar appToolBar;

  /**
   * check comes before appToolBar here, the reverse of their slot numbers in the subclass, so the
   * subclass passes slot 2 first.
   */
  protected ActivityMessageNotDisturbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView check, AppToolBar appToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.appToolBar = appToolBar;
  }

  public static ActivityMessageNotDisturbBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageNotDisturbBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNotDisturbBinding bind(View view, Object component) {
    // Expects the root view of this layout; the binding is looked up by the layout id passed here.
    return (ActivityMessageNotDisturbBinding)bind(component, view, R.layout.activity_message_not_disturb);
  }

  @Deprecated
  public static ActivityMessageNotDisturbBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityMessageNotDisturbBinding)inflateInternal(inflater, R.layout.activity_message_not_disturb, root, attachToRoot, component);
  }

  public static ActivityMessageNotDisturbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNotDisturbBinding inflate(LayoutInflater inflater, Object component) {
    // Same as the parentless inflate above, with an explicit component.
    return (ActivityMessageNotDisturbBinding)inflateInternal(inflater, R.layout.activity_message_not_disturb, null, false, component);
  }
}
