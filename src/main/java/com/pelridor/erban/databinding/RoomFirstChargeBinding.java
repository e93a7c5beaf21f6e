/*
 * Binding type for the room_first_charge layout. It exposes no views as fields and only supplies
 * static bind and inflate entry points. Each overload without a component adds DataBindingUtil's
 * default component and forwards, so every call ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.room_first_charge.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class RoomFirstChargeBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so only the component, root and local field count reach
   * ViewDataBinding.
   */
  protected RoomFirstChargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RoomFirstChargeBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomFirstChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library expects view to be the root of a room_first_charge tree; its result is cast to
    // this type.
    return (RoomFirstChargeBinding) ViewDataBinding.<RoomFirstChargeBinding>bind(component, view, R.layout.room_first_charge);
  }

  @Deprecated
  public static RoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated root only when attachToParent is true; parent may be null in this
    // overload.
    return ViewDataBinding.<RoomFirstChargeBinding>inflateInternal(inflater, R.layout.room_first_charge, parent, attachToParent, component);
  }

  @NonNull
  public static RoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<RoomFirstChargeBinding>inflateInternal(inflater, R.layout.room_first_charge, null, false, component);
  }
}
