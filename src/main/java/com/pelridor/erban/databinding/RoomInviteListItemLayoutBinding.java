/*
 * Gives typed access to the avatar image, sex image and member name text of the
 * room_invite_list_item_layout layout, plus static bind and inflate helpers. Each overload without
 * a component adds DataBindingUtil's default component and forwards to a deprecated overload,
 * which calls ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout's ID. The
 * three final fields are set only by the protected constructor, and
 * RoomInviteListItemLayoutBindingImpl passes it the views it finds by ID.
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

public abstract class RoomInviteListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final TextView memberNameText;

  /**
   * Stores the three views as given; they are marked non-null, so the caller must pass views
   * already found in the layout.
   */
  protected RoomInviteListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ImageView sexImage, TextView memberNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.sexImage = sexImage;
    this.memberNameText = memberNameText;
  }

  @NonNull
  public static RoomInviteListItemLayoutBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomInviteListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding registered for this layout ID, with view as its root; the
    // result is cast here.
    return (RoomInviteListItemLayoutBinding) ViewDataBinding.<RoomInviteListItemLayoutBinding>bind(component, view, R.layout.room_invite_list_item_layout);
  }

  @Deprecated
  public static RoomInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches to parent only when attachToParent is true; parent may be null here, unlike in the
    // three-argument overload.
    return ViewDataBinding.<RoomInviteListItemLayoutBinding>inflateInternal(inflater, R.layout.room_invite_list_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static RoomInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the returned root unattached and without container
    // layout params.
    return ViewDataBinding.<RoomInviteListItemLayoutBinding>inflateInternal(inflater, R.layout.room_invite_list_item_layout, null, false, component);
  }
}
