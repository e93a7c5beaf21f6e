/*
 * Exposes the avatar, remove and user name views of item_rv_friend_black_list as public final
 * fields, set once through the constructor by a subclass. The inflate overloads create the tree,
 * and the bind overloads wrap an existing one. Each overload without a component forwards with the
 * default DataBindingComponent to a variant that names the layout.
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

public abstract class ItemRvFriendBlackListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView removeTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * removeTextView and userNameTextView are both TextView, so their order matters even though
   * swapping them compiles; the subclass passes remove before user name.
   */
  protected ItemRvFriendBlackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImageView, TextView removeTextView,
      TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.removeTextView = removeTextView;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static ItemRvFriendBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFriendBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new tree is added to root. Otherwise
    // root, if given, only supplies layout params.
    return ViewDataBinding.<ItemRvFriendBlackListBinding>inflateInternal(inflater, R.layout.item_rv_friend_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvFriendBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFriendBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvFriendBlackListBinding>inflateInternal(inflater, R.layout.item_rv_friend_black_list, null, false, component);
  }

  public static ItemRvFriendBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of item_rv_friend_black_list, because the mapper picks the binding class
   * from that layout id before the cast.
   */
  @Deprecated
  public static ItemRvFriendBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvFriendBlackListBinding)bind(component, view, R.layout.item_rv_friend_black_list);
  }
}
