/*
 * Declares the typed handle for one row of the detail-info list, exposing the row's name and value
 * text views as final fields. Static bind and inflate overloads produce it by binding an existing
 * view or by inflating R.layout.layout_widget_user_detail_info_item through ViewDataBinding. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the two text views and hands them to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutWidgetUserDetailInfoItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView itemNameText;
  @NonNull
  public final TextView itemValueText;

  protected LayoutWidgetUserDetailInfoItemBinding(Object bindingComponent, View root,
      int localFieldCount, TextView itemNameText, TextView itemValueText) {
    super(bindingComponent, root, localFieldCount);
    this.itemNameText = itemNameText;
    this.itemValueText = itemValueText;
  }

  @NonNull
  public static LayoutWidgetUserDetailInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWidgetUserDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it; passing true also adds it to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserDetailInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is this layout's root; ViewDataBinding.bind uses the layout id to
    // choose the implementation.
    return (LayoutWidgetUserDetailInfoItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_widget_user_detail_info_item);
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutWidgetUserDetailInfoItemBinding>inflateInternal(inflater, R.layout.layout_widget_user_detail_info_item, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutWidgetUserDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWidgetUserDetailInfoItemBinding>inflateInternal(inflater, R.layout.layout_widget_user_detail_info_item, null, false, component);
  }
}
