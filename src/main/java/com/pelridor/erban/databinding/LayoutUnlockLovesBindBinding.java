/*
 * Exposes six views of the unlock loves bind layout as non-null fields: two DrawableTextViews, one
 * ImageView and three TextViews. Static inflate and bind overloads all resolve to the base class
 * with layout_unlock_loves_bind, using DataBindingUtil's default component unless another is
 * given. A concrete subclass casts the mapped views and passes them to the protected constructor.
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

public abstract class LayoutUnlockLovesBindBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView dtCancel;

  @NonNull
  public final DrawableTextView dtConfirm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTips;

  /**
   * Order matters: dtCancel precedes dtConfirm, and the three TextViews follow ivAvatar, matching
   * the field list. Same-typed views swapped here would compile but bind the wrong view.
   */
  protected LayoutUnlockLovesBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView dtCancel, DrawableTextView dtConfirm, ImageView ivAvatar,
      TextView nicknameTextView, TextView tvInfo, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtCancel = dtCancel;
    this.dtConfirm = dtConfirm;
    this.ivAvatar = ivAvatar;
    this.nicknameTextView = nicknameTextView;
    this.tvInfo = tvInfo;
    this.tvTips = tvTips;
  }

  @NonNull
  public static LayoutUnlockLovesBindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUnlockLovesBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnlockLovesBindBinding>inflateInternal(inflater, R.layout.layout_unlock_loves_bind, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnlockLovesBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUnlockLovesBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is inflated without layout params from a
    // container and left detached.
    return ViewDataBinding.<LayoutUnlockLovesBindBinding>inflateInternal(inflater, R.layout.layout_unlock_loves_bind, null, false, component);
  }

  @NonNull
  public static LayoutUnlockLovesBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUnlockLovesBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind yields the general type, so the result is cast to this class.
    return (LayoutUnlockLovesBindBinding)bind(component, view, R.layout.layout_unlock_loves_bind);
  }
}
