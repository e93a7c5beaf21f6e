/*
 * Exposes five typed views of R.layout.layout_lock_loves: two RoundedImageView avatars, two icon
 * ImageViews and a nickname TextView. Its static bind and inflate methods resolve a component,
 * which is the default one unless the caller passes one, and hand off to ViewDataBinding with this
 * layout's id. They cast what comes back to this type. The views themselves come from a subclass
 * through the protected constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class LayoutLockLovesBinding extends ViewDataBinding {
  /**
   * Avatars use RoundedImageView from the makeramen library, while the icons are plain ImageViews.
   */
  @NonNull
  public final RoundedImageView ivAvatarLeft;

  @NonNull
  public final RoundedImageView ivAvatarRight;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final TextView tvNick;

  /**
   * Keeps the five views exactly as the subclass passes them; which view goes to which field is
   * decided entirely by the argument order.
   */
  protected LayoutLockLovesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RoundedImageView ivAvatarLeft, RoundedImageView ivAvatarRight,
                                   ImageView ivIconLeft, ImageView ivIconRight, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.tvNick = tvNick;
  }

  @NonNull
  public static LayoutLockLovesBinding bind(@NonNull View view) {
    // Attaches to an existing view using DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLockLovesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual LayoutInflater contract applies: attachToRoot true adds the inflated tree to root,
    // and false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLockLovesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so root-level layout_ attributes in the XML are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLockLovesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds existing views with the given component and casts the result, which relies on the view
    // having been inflated from R.layout.layout_lock_loves.
    return (LayoutLockLovesBinding)ViewDataBinding.bind(component, view, R.layout.layout_lock_loves);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLockLovesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_lock_loves through ViewDataBinding.inflateInternal and casts the
    // binding it returns.
    return (LayoutLockLovesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_lock_loves, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLockLovesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
    // Forwards with a null root and attachToRoot set to false.
    return (LayoutLockLovesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_lock_loves, null, false, component);
  }
}
