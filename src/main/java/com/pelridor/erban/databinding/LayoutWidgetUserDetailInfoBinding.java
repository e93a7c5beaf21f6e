/*
 * Declares the typed handle for the detail-info widget layout, whose single exposed view is a
 * RecyclerView list held in a final field. The static bind and inflate overloads resolve through
 * ViewDataBinding using R.layout.layout_widget_user_detail_info. The component-less variants
 * supply DataBindingUtil.getDefaultComponent(), and the deprecated variants accept the component
 * as a plain Object. A subclass locates the list view and passes it to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class LayoutWidgetUserDetailInfoBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RecyclerView detailInfoList;

  protected LayoutWidgetUserDetailInfoBinding(Object bindingComponent, View root,
      int localFieldCount, RecyclerView detailInfoList) {
    super(bindingComponent, root, localFieldCount);
    this.detailInfoList = detailInfoList;
  }

  @NonNull
  public static LayoutWidgetUserDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWidgetUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, so inflating and attaching both go through
    // inflateInternal with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutWidgetUserDetailInfoBinding) ViewDataBinding.bind(component, view, R.layout.layout_widget_user_detail_info);
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutWidgetUserDetailInfoBinding>inflateInternal(inflater, R.layout.layout_widget_user_detail_info, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutWidgetUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToParent false, so the returned root is
    // not in any hierarchy yet.
    return ViewDataBinding.<LayoutWidgetUserDetailInfoBinding>inflateInternal(inflater, R.layout.layout_widget_user_detail_info, null, false, component);
  }
}
