/*
 * Holds typed references to four views of the layout_avatar_guidance layout, a DrawableTextView
 * and three image views, and provides the static inflate and bind entry points. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(). The concrete subclass finds
 * the views and passes them up to the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutAvatarGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView dtUpperAvatar;

  @NonNull
  public final ImageView ivAvatarChange;

  @NonNull
  public final ImageView ivAvatarNormal;

  @NonNull
  public final ImageView ivAvatarUpper;

  /**
   * Three parameters share the type ImageView, so argument order alone ties ivAvatarChange,
   * ivAvatarNormal and ivAvatarUpper to the right views.
   */
  protected LayoutAvatarGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView dtUpperAvatar, ImageView ivAvatarChange, ImageView ivAvatarNormal,
      ImageView ivAvatarUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtUpperAvatar = dtUpperAvatar;
    this.ivAvatarChange = ivAvatarChange;
    this.ivAvatarNormal = ivAvatarNormal;
    this.ivAvatarUpper = ivAvatarUpper;
  }

  @NonNull
  public static LayoutAvatarGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAvatarGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Use this overload when a parent is known, so layout_ attributes on the root are resolved
    // against it even if attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAvatarGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutAvatarGuidanceBinding>inflateInternal(inflater, R.layout.layout_avatar_guidance, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAvatarGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAvatarGuidanceBinding>inflateInternal(inflater, R.layout.layout_avatar_guidance, null, false, component);
  }

  public static LayoutAvatarGuidanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAvatarGuidanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast fails if
    // that class does not extend LayoutAvatarGuidanceBinding.
    return (LayoutAvatarGuidanceBinding)bind(component, view, R.layout.layout_avatar_guidance);
  }
}
