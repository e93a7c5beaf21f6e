/*
 * Abstract binding type for R.layout.item_room_guard_avatar that exposes a CircleImageView avatar
 * and an ImageView background. The static bind and inflate factories resolve the layout through
 * ViewDataBinding, with DataBindingUtil's default component unless a component is given, and cast
 * the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.minevo.mobile.R;

public abstract class ItemRoomGuardAvatarBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final ImageView background;

  /**
   * The order is avatar, then background; the subclass fills avatar from the avatar id and
   * background from iv_bg, so the two image views are not given in slot order.
   */
  protected ItemRoomGuardAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.background = background;
  }

  public static ItemRoomGuardAvatarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomGuardAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomGuardAvatarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomGuardAvatarBinding bind(View view, Object component) {
    // Wraps a view already inflated from item_room_guard_avatar instead of creating one.
    return (ItemRoomGuardAvatarBinding)bind(component, view, R.layout.item_room_guard_avatar);
  }

  @Deprecated
  public static ItemRoomGuardAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root supplies layout params, and attachToRoot decides whether the view is also
    // added to it.
    return (ItemRoomGuardAvatarBinding)inflateInternal(inflater, R.layout.item_room_guard_avatar, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemRoomGuardAvatarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the view stays detached and its root gets no parent layout
    // params.
    return (ItemRoomGuardAvatarBinding)inflateInternal(inflater, R.layout.item_room_guard_avatar, null, false, component);
  }
}
