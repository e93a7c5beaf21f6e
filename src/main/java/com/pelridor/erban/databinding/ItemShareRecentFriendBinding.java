/*
 * Exposes the three views of item_share_recent_friend, two images and a text, as final fields, and
 * offers static inflate and bind entry points for them. Overloads that take no component supply
 * DataBindingUtil's default component and forward to the deprecated variants. Those variants pass
 * the layout resource to ViewDataBinding's inflateInternal or bind. A subclass builds the binding
 * from the views it has found in the inflated tree.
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

public abstract class ItemShareRecentFriendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView selectedStateImage;

  @NonNull
  public final AppCompatImageView profilePhotoImage;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Stores the three views as given; the parameter order must match the fields.
   */
  protected ItemShareRecentFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView selectedStateImage,
      AppCompatImageView profilePhotoImage, AppCompatTextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedStateImage = selectedStateImage;
    this.profilePhotoImage = profilePhotoImage;
    this.userNameText = userNameText;
  }

  @NonNull
  public static ItemShareRecentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null when nothing is to be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareRecentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_share_recent_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareRecentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareRecentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemShareRecentFriendBinding>inflateInternal(inflater, R.layout.item_share_recent_friend, null, false, component);
  }

  public static ItemShareRecentFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareRecentFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for item_share_recent_friend to this type.
    return (ItemShareRecentFriendBinding)bind(component, view, R.layout.item_share_recent_friend);
  }
}
