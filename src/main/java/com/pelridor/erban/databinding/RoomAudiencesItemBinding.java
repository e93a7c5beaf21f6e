/*
 * Exposes the single AppCompatImageView of the room_audiences_item layout, along with static bind
 * and inflate helpers. Each overload without a component adds DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload calls ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout's ID. The field is set once, through the
 * protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class RoomAudiencesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * RoomAudiencesItemBindingImpl passes the layout's root here, because the layout has no other
   * bound view.
   */
  protected RoomAudiencesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static RoomAudiencesItemBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomAudiencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomAudiencesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library expects view to be the root of a room_audiences_item tree and returns its
    // registered binding, cast here.
    return (RoomAudiencesItemBinding) ViewDataBinding.<RoomAudiencesItemBinding>bind(component, view, R.layout.room_audiences_item);
  }

  @Deprecated
  public static RoomAudiencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated view to parent only when attachToParent is true; parent may be null in
    // this overload.
    return ViewDataBinding.<RoomAudiencesItemBinding>inflateInternal(inflater, R.layout.room_audiences_item, parent, attachToParent, component);
  }

  @NonNull
  public static RoomAudiencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomAudiencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<RoomAudiencesItemBinding>inflateInternal(inflater, R.layout.room_audiences_item, null, false, component);
  }
}
