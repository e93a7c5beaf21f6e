/*
 * Declares typed handles for the activity_red_package_list_item layout (an icon and three
 * TextViews), along with static factories that inflate that layout or wrap a view already inflated
 * from it. No variables are declared, so the class serves only for view access. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_red_package_list_item and
 * casts the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityRedPackageListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Parameters arrive as icon, textOne, textThree, textTwo. A subclass must pass views in that
   * order, or textThree and textTwo end up swapped.
   */
  protected ActivityRedPackageListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView textOne, TextView textThree, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @NonNull
  public static ActivityRedPackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, while the others pass
    // DataBindingUtil.getDefaultComponent().
    return (ActivityRedPackageListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_package_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRedPackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRedPackageListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_package_list_item, null, false, component);
  }

  /**
   * Wraps an inflated view, using the default component.
   */
  public static ActivityRedPackageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPackageListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRedPackageListItemBinding)bind(component, view, R.layout.activity_red_package_list_item);
  }
}
