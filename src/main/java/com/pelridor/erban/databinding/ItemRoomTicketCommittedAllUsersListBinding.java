/*
 * Exposes an avatar image view and two text views of the item_room_ticket_committed_all_users_list
 * layout as public final fields, filled by a subclass through the constructor. The static inflate
 * overloads create the view tree, and the bind overloads wrap an already inflated one. The
 * overloads without a component fetch the default DataBindingComponent and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemRoomTicketCommittedAllUsersListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImageView;

  /**
   * Typed AppCompatTextView, so callers must treat it as a text view.
   */
  @NonNull
  public final AppCompatTextView labelImageView;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  /**
   * labelImageView and nicknameTextView share a type, so swapping those two arguments compiles but
   * binds the wrong views.
   */
  protected ItemRoomTicketCommittedAllUsersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatarImageView,
      AppCompatTextView labelImageView, AppCompatTextView nicknameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.labelImageView = labelImageView;
    this.nicknameTextView = nicknameTextView;
  }

  @NonNull
  public static ItemRoomTicketCommittedAllUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, attachToRoot has no effect and no layout params are generated for the new
   * root view.
   */
  @NonNull
  @Deprecated
  public static ItemRoomTicketCommittedAllUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomTicketCommittedAllUsersListBinding>inflateInternal(inflater, R.layout.item_room_ticket_committed_all_users_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomTicketCommittedAllUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomTicketCommittedAllUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomTicketCommittedAllUsersListBinding>inflateInternal(inflater, R.layout.item_room_ticket_committed_all_users_list, null, false, component);
  }

  /**
   * Works only on a view inflated from this layout, since the cast relies on the mapper returning
   * this binding type for that layout id.
   */
  public static ItemRoomTicketCommittedAllUsersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomTicketCommittedAllUsersListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRoomTicketCommittedAllUsersListBinding)bind(component, view, R.layout.item_room_ticket_committed_all_users_list);
  }
}
