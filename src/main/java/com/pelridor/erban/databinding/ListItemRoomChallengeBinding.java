/*
 * Exposes the views of the list_item_room_challenge layout as public final fields and offers
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * overloads that take no component, and bind(View), fill in the default binding component. They
 * forward to the deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal
 * or bind. Fields are set once in the protected constructor and never reassigned.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ListItemRoomChallengeBinding extends ViewDataBinding {
  
  public final ImageView avatar;
  
  public final ImageView ckUser;
  
  public final RelativeLayout rootLayout;
  
  public final ImageView gender;
  
  public final ImageView charmIcon;
  
  public final ImageView expIcon;
  
  public final DrawableTextView friendView;
  
  public final TextView nicknameTextView;
  
  /**
   * Receives the views in a fixed order. ListItemRoomChallengeBindingImpl passes them from its
   * bindings array, for example charmIcon from slot 6 (iv_charm) and expIcon from slot 5 (iv_exp).
   * The parameter order here and the casts there must change together.
   */
  protected ListItemRoomChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView ckUser, RelativeLayout rootLayout, ImageView gender,
      ImageView charmIcon, ImageView expIcon, DrawableTextView friendView,
      TextView nicknameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.ckUser = ckUser;
    this.rootLayout = rootLayout;
    this.gender = gender;
    this.charmIcon = charmIcon;
    this.expIcon = expIcon;
    this.friendView = friendView;
    this.nicknameTextView = nicknameTextView;
  }
  
  @NonNull
  public static ListItemRoomChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ListItemRoomChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRoomChallengeBinding>inflateInternal(inflater, R.layout.list_item_room_challenge, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned detached and
    // the caller must add it to a container.
    return ViewDataBinding.<ListItemRoomChallengeBinding>inflateInternal(inflater, R.layout.list_item_room_challenge, null, false, component);
  }
  
  public static ListItemRoomChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ListItemRoomChallengeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemRoomChallengeBinding)bind(component, view, R.layout.list_item_room_challenge);
  }
}
