/*
 * Declares the view handles for the activity_recommend_list_item layout (an avatar, a floating
 * state icon, a gender icon, a state container and a nickname text) plus static factories that
 * inflate that layout or wrap an inflated view. The fields are assigned once in the constructor,
 * and with no bindable variables the class only gives typed access to those views. Every factory
 * passes R.layout.activity_recommend_list_item to inflateInternal or bind and casts the result to
 * this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityRecommendListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView floatingStateIcon;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final TextView nicknameTextView;

  /**
   * The subclass supplies each view from its mapped bindings array. _localFieldCount is how many
   * observable fields it watches.
   */
  protected ActivityRecommendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ImageView floatingStateIcon, ImageView genderIcon,
      LinearLayout layoutState, TextView nicknameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.floatingStateIcon = floatingStateIcon;
    this.genderIcon = genderIcon;
    this.layoutState = layoutState;
    this.nicknameTextView = nicknameTextView;
  }

  @NonNull
  public static ActivityRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot chooses whether the tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller pass its own component, while the others pass the
    // default one.
    return (ActivityRecommendListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommend_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRecommendListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommend_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityRecommendListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecommendListItemBinding)bind(component, view, R.layout.activity_recommend_list_item);
  }
}
