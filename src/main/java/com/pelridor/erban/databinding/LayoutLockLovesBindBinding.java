/*
 * Holds final typed references to nine views of R.layout.layout_lock_loves_bind and offers static
 * factories that inflate that layout or attach to views already inflated from it. The three plain
 * overloads fetch DataBindingUtil's default component and hand it to the deprecated overloads that
 * take an Object. Those overloads call ViewDataBinding.bind or inflateInternal with this layout's
 * id and cast the result to this type. A subclass supplies the actual views through the protected
 * constructor.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutLockLovesBindBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView dtCancel;

  @NonNull
  public final DrawableTextView dtConfirm;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final TextView tvFemaleNick;

  @NonNull
  public final TextView tvMaleNick;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * The superclass records the component, the root and the observed field count first; then each
   * handle is stored in whatever order the subclass passes them, so a subclass that swaps two
   * arguments swaps the fields.
   */
  protected LayoutLockLovesBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       DrawableTextView dtCancel, DrawableTextView dtConfirm,
                                       ImageView ivFemaleAvatar, ImageView ivMaleAvatar,
                                       TextView tvFemaleNick, TextView tvMaleNick, TextView tvTips,
                                       TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtCancel = dtCancel;
    this.dtConfirm = dtConfirm;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.tvFemaleNick = tvFemaleNick;
    this.tvMaleNick = tvMaleNick;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutLockLovesBindBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLockLovesBindBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLockLovesBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLockLovesBindBinding bind(@NonNull View view,
                                                @Nullable Object component) {
    // Binds views already inflated from R.layout.layout_lock_loves_bind; the cast assumes the
    // returned binding is for this layout.
    return (LayoutLockLovesBindBinding)ViewDataBinding.bind(component, view, R.layout.layout_lock_loves_bind);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLockLovesBindBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id and the caller's root
    // settings, then casts the binding it returns.
    return (LayoutLockLovesBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_lock_loves_bind, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLockLovesBindBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
    // Same as the four-argument inflate but with root fixed to null and attachToRoot fixed to
    // false.
    return (LayoutLockLovesBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_lock_loves_bind, null, false, component);
  }
}
