/*
 * Declares typed view handles for the activity_notify_msg layout (an indicator, a toolbar and a
 * ViewPager) plus static factories that inflate that layout or wrap an already inflated view.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_notify_msg.
 * The concrete binding made for that layout is what callers get back, cast to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNotifyMsgBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The view references are set once here and never change. _localFieldCount tells the base class
   * how many observable fields the subclass watches.
   */
  protected ActivityNotifyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, AppToolBar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityNotifyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the inflated tree is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotifyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass its own component, while the others pass the
    // default one.
    return (ActivityNotifyMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNotifyMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notify_msg, null, false, component);
  }

  /**
   * Returns a binding for a view already inflated from activity_notify_msg, using the default
   * component.
   */
  public static ActivityNotifyMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotifyMsgBinding)bind(component, view, R.layout.activity_notify_msg);
  }
}
