/*
 * Gives typed access to eight views of layout_user_info_header: a plain set and a cp-prefixed set,
 * each with a container, a circle image and a HeadWearLayout, plus a border image and a
 * ConstraintLayout Group. Static factories either inflate the layout or wrap a view already
 * inflated from it, and all of them pass the layout id to ViewDataBinding helpers. A concrete
 * subclass assigns every final field during construction, so the fields are ready as soon as a
 * factory returns.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.reusable.widget.HeadWearLayout;

public abstract class LayoutUserInfoHeaderBinding extends ViewDataBinding {
  /**
   * Circle avatar image, mapped from the id avatar_circle_image_view.
   */
  @NonNull
  public final AppCompatImageView avatarCircleImage;

  /**
   * Container that the concrete subclass finds by tag rather than by id.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final AppCompatImageView cpAvatarCircleImage;

  @NonNull
  public final FrameLayout cpAvatarContainer;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies at once to every view it
   * references.
   */
  @NonNull
  public final Group decorGroup;

  /**
   * Mapped from the id cp_head_wear_layout.
   */
  @NonNull
  public final HeadWearLayout cpHeadWearLayout;

  @NonNull
  public final AppCompatImageView avatarBorderImage;

  /**
   * Mapped from the id head_wear_layout.
   */
  @NonNull
  public final HeadWearLayout headWearLayout;

  protected LayoutUserInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarCircleImage, FrameLayout avatarContainer,
      AppCompatImageView cpAvatarCircleImage, FrameLayout cpAvatarContainer, Group decorGroup,
      HeadWearLayout cpHeadWearLayout, AppCompatImageView avatarBorderImage,
      HeadWearLayout headWearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarCircleImage = avatarCircleImage;
    this.avatarContainer = avatarContainer;
    this.cpAvatarCircleImage = cpAvatarCircleImage;
    this.cpAvatarContainer = cpAvatarContainer;
    this.decorGroup = decorGroup;
    this.cpHeadWearLayout = cpHeadWearLayout;
    this.avatarBorderImage = avatarBorderImage;
    this.headWearLayout = headWearLayout;
  }

  @NonNull
  public static LayoutUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component and adds the view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserInfoHeaderBinding>inflateInternal(inflater, R.layout.layout_user_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserInfoHeaderBinding>inflateInternal(inflater, R.layout.layout_user_info_header, null, false, component);
  }

  public static LayoutUserInfoHeaderBinding bind(@NonNull View view) {
    // The view must be a root of layout_user_info_header; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUserInfoHeaderBinding)bind(component, view, R.layout.layout_user_info_header);
  }
}
