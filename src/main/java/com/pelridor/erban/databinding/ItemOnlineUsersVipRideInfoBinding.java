/*
 * Gives typed access to the six views of the item_online_users_vip_ride_info layout: avatar, car
 * and voice images, a car container, a marquee nickname and the root. Each static inflate and bind
 * method passes that layout id to ViewDataBinding, which builds the concrete subclass and fills
 * these final fields through the protected constructor. The fields are never reassigned, so each
 * binding belongs to one inflated item.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.MarqueeView;

public abstract class ItemOnlineUsersVipRideInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final AppCompatImageView carImageView;

  @NonNull
  public final FrameLayout carRootContainer;

  @NonNull
  public final AppCompatImageView voiceImageView;

  /**
   * Filled from the view with id nickname_vip_exclusive_text_view and cast to MarqueeView, so that
   * view must be a MarqueeView.
   */
  @NonNull
  public final MarqueeView nicknameMarqueeView;

  /**
   * The subclass fills this from slot 0 of mapBindings, which is the root itself, so it is the
   * same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters follow this class's field order; the subclass picks each one from its own slot in
   * the bindings array.
   */
  protected ItemOnlineUsersVipRideInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatarImageView, AppCompatImageView carImageView,
      FrameLayout carRootContainer, AppCompatImageView voiceImageView,
      MarqueeView nicknameMarqueeView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.carImageView = carImageView;
    this.carRootContainer = carRootContainer;
    this.voiceImageView = voiceImageView;
    this.nicknameMarqueeView = nicknameMarqueeView;
    this.rootLayout = rootLayout;
  }

  /**
   * Give the parent with attachToRoot false so the root's layout_ attributes are resolved against
   * it while the caller decides when to attach the view.
   */
  @NonNull
  public static ItemOnlineUsersVipRideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent the root's layout_ attributes cannot be applied.
   */
  @NonNull
  public static ItemOnlineUsersVipRideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnlineUsersVipRideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineUsersVipRideInfoBinding>inflateInternal(inflater, R.layout.item_online_users_vip_ride_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOnlineUsersVipRideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnlineUsersVipRideInfoBinding>inflateInternal(inflater, R.layout.item_online_users_vip_ride_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_online_users_vip_ride_info, using the default binding
   * component.
   */
  public static ItemOnlineUsersVipRideInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineUsersVipRideInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOnlineUsersVipRideInfoBinding)bind(component, view, R.layout.item_online_users_vip_ride_info);
  }
}
