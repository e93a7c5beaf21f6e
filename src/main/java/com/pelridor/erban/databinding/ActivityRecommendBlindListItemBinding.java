/*
 * Declares two view handles for the activity_recommend_blind_list_item layout: arrow as a plain
 * View and the root as rootLayout. Static factories inflate that layout or wrap an inflated view,
 * and each passes R.layout.activity_recommend_blind_list_item so the binding made for that layout
 * is returned cast to this type. No variables are declared, so callers use the class only for view
 * access.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityRecommendBlindListItemBinding extends ViewDataBinding {
  @NonNull
  public final View arrow;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Both references are assigned once, and rootLayout is the layout's root view itself.
   */
  protected ActivityRecommendBlindListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View arrow, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityRecommendBlindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecommendBlindListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendBlindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, while the others pass
    // DataBindingUtil.getDefaultComponent().
    return (ActivityRecommendBlindListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommend_blind_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendBlindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRecommendBlindListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommend_blind_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityRecommendBlindListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendBlindListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRecommendBlindListItemBinding)bind(component, view, R.layout.activity_recommend_blind_list_item);
  }
}
