/*
 * Exposes the views of the list_item_room_lianmai layout as public final fields, assigned once in
 * the protected constructor, and provides static factories. inflate creates the view hierarchy
 * through ViewDataBinding.inflateInternal with that layout id, and bind wraps a view already
 * inflated from it. The overloads without a component use DataBindingUtil's default and delegate
 * to the deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ListItemRoomLianmaiBinding extends ViewDataBinding {
  
  public final ImageView avatar;
  
  public final ImageView ckUser;
  
  /**
   * Holds the root view itself; the subclass fills it from slot 0 of its bindings array.
   */
  public final RelativeLayout rootLayout;
  
  public final ImageView gender;
  
  public final TextView nicknameTextView;
  
  /**
   * Slots differ from argument order here too: avatar is passed first but lives in slot 2, and
   * ckUser is in slot 1.
   */
  protected ListItemRoomLianmaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView ckUser, RelativeLayout rootLayout, ImageView gender,
      TextView nicknameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.ckUser = ckUser;
    this.rootLayout = rootLayout;
    this.gender = gender;
    this.nicknameTextView = nicknameTextView;
  }
  
  @NonNull
  public static ListItemRoomLianmaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With a non-null root and false,
    // root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ListItemRoomLianmaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomLianmaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRoomLianmaiBinding>inflateInternal(inflater, R.layout.list_item_room_lianmai, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomLianmaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRoomLianmaiBinding>inflateInternal(inflater, R.layout.list_item_room_lianmai, null, false, component);
  }
  
  public static ListItemRoomLianmaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ListItemRoomLianmaiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRoomLianmaiBinding)bind(component, view, R.layout.list_item_room_lianmai);
  }
}
