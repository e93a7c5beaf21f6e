/*
 * Abstract binding type for R.layout.item_home_room_avatar that exposes one RoundedImageView named
 * avatar. The static factories either wrap an existing view with bind or inflate a new one, using
 * DataBindingUtil's default component unless a component is supplied, and cast the ViewDataBinding
 * they get back to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class ItemHomeRoomAvatarBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  /**
   * In the subclass shown, avatar is the root view of the layout rather than a child of it.
   */
  protected ItemHomeRoomAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public static ItemHomeRoomAvatarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeRoomAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeRoomAvatarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRoomAvatarBinding bind(View view, Object component) {
    // The layout id ties the returned binding to item_home_room_avatar; the view is expected to
    // come from that layout.
    return (ItemHomeRoomAvatarBinding)bind(component, view, R.layout.item_home_room_avatar);
  }

  @Deprecated
  public static ItemHomeRoomAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemHomeRoomAvatarBinding)inflateInternal(inflater, R.layout.item_home_room_avatar, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHomeRoomAvatarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToRoot false leaves the new view detached, and no parent
    // layout params are built for it.
    return (ItemHomeRoomAvatarBinding)inflateInternal(inflater, R.layout.item_home_room_avatar, null, false, component);
  }
}
