/*
 * Holds final references to the eight views of R.layout.layout_loves_guardian_king_bind: two
 * ImageView avatars, four TextViews, and confirm and cancel DrawableTextViews. It also offers the
 * standard static ways to get a binding: attach to views already inflated, or inflate the layout
 * with or without a parent. Each plain overload looks up DataBindingUtil's default component and
 * forwards to a deprecated overload that takes an Object component. That overload calls
 * ViewDataBinding with this layout's id and casts the result. A subclass provides the concrete
 * views through the protected constructor.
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

public abstract class LayoutLovesGuardianKingBindBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set only by the constructor.
   */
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

  /**
   * Passes the component, root and observed field count to ViewDataBinding before storing the
   * eight handles, so the base state is ready first.
   */
  protected LayoutLovesGuardianKingBindBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, DrawableTextView dtCancel,
                                               DrawableTextView dtConfirm, ImageView ivFemaleAvatar,
                                               ImageView ivMaleAvatar, TextView tvFemaleNick,
                                               TextView tvMaleNick, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtCancel = dtCancel;
    this.dtConfirm = dtConfirm;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.tvFemaleNick = tvFemaleNick;
    this.tvMaleNick = tvMaleNick;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutLovesGuardianKingBindBinding bind(@NonNull View view) {
    // Picks up the default component set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLovesGuardianKingBindBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLovesGuardianKingBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes from the XML have nothing to be measured
    // against and are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLovesGuardianKingBindBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
    // Expects a view inflated from R.layout.layout_loves_guardian_king_bind; the cast assumes the
    // returned binding is of this type.
    return (LayoutLovesGuardianKingBindBinding)ViewDataBinding.bind(component, view, R.layout.layout_loves_guardian_king_bind);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLovesGuardianKingBindBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument overload, both using this layout's id.
    return (LayoutLovesGuardianKingBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_loves_guardian_king_bind, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLovesGuardianKingBindBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    // Same as the full inflate but with root fixed to null and attachToRoot fixed to false.
    return (LayoutLovesGuardianKingBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_loves_guardian_king_bind, null, false, component);
  }
}
