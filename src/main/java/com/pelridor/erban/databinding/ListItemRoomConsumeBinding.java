/*
 * Holds the ten views of the list_item_room_consume layout as public final fields, set once by the
 * protected constructor, and offers static inflate and bind factories for that layout. Overloads
 * without a component look up DataBindingUtil's default and delegate to the deprecated overloads.
 * Those pass R.layout.list_item_room_consume to ViewDataBinding.inflateInternal or bind, so every
 * factory yields an instance of this type for the same layout.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.view.LevelView;

public abstract class ListItemRoomConsumeBinding extends ViewDataBinding {
  
  public final TextView auctionNumber;
  
  public final ImageView avatar;
  
  public final RelativeLayout avatarLayout;
  
  public final TextView coinText;
  
  public final RelativeLayout rootLayout;
  
  public final ImageView gender;
  
  public final ImageView coinIcon;
  
  /**
   * Taken from the view with id level_info_room_user_list, which is slot 9, the last one.
   */
  public final LevelView levelInfo;
  
  /**
   * ListItemRoomConsumeBindingImpl fills this from slot 5, the view with id ll_coin_text, while
   * coinText comes from coin_text in slot 7.
   */
  public final LinearLayout coinLayout;
  
  public final TextView nick;
  
  /**
   * Parameter order differs from slot order, and the subclass reorders its casts to match. Adding
   * a view means changing this list, the subclass call and its id table together.
   */
  protected ListItemRoomConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView auctionNumber, ImageView avatar, RelativeLayout avatarLayout, TextView coinText,
      RelativeLayout rootLayout, ImageView gender, ImageView coinIcon, LevelView levelInfo,
      LinearLayout coinLayout, TextView nick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auctionNumber = auctionNumber;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.coinText = coinText;
    this.rootLayout = rootLayout;
    this.gender = gender;
    this.coinIcon = coinIcon;
    this.levelInfo = levelInfo;
    this.coinLayout = coinLayout;
    this.nick = nick;
  }
  
  @NonNull
  public static ListItemRoomConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ListItemRoomConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRoomConsumeBinding>inflateInternal(inflater, R.layout.list_item_room_consume, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRoomConsumeBinding>inflateInternal(inflater, R.layout.list_item_room_consume, null, false, component);
  }
  
  public static ListItemRoomConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ListItemRoomConsumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding made for list_item_room_consume.
    return (ListItemRoomConsumeBinding)bind(component, view, R.layout.list_item_room_consume);
  }
}
