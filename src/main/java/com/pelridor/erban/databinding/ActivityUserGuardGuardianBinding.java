/*
 * Exposes the views of the guardian layout as public final fields and offers static ways to
 * inflate that layout or attach to a tree already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_user_guard_guardian, so each
 * returned object is typed for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor is filled by a subclass that
 * has already located each view.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ActivityUserGuardGuardianBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flGuardian;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llGuardNick;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final DrawableTextView tvCharmValue;

  @NonNull
  public final TextView tvGuardNick;

  /**
   * Parameters are positional, and a subclass must pass views in exactly this order; swapping two
   * views of the same type, such as avatar and ivBg, still compiles but binds the wrong image.
   */
  protected ActivityUserGuardGuardianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, View divider, FrameLayout flGuardian, ImageView ivBg, ImageView ivSex,
      LinearLayout llGuardNick, RecyclerView rlList, DrawableTextView tvCharmValue,
      TextView tvGuardNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.divider = divider;
    this.flGuardian = flGuardian;
    this.ivBg = ivBg;
    this.ivSex = ivSex;
    this.llGuardNick = llGuardNick;
    this.rlList = rlList;
    this.tvCharmValue = tvCharmValue;
    this.tvGuardNick = tvGuardNick;
  }

  @NonNull
  public static ActivityUserGuardGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout params are resolved against it, and attachToParent true
    // also adds the root to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuardGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserGuardGuardianBinding>inflateInternal(inflater, R.layout.activity_user_guard_guardian, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserGuardGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuardGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root comes back detached, and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ActivityUserGuardGuardianBinding>inflateInternal(inflater, R.layout.activity_user_guard_guardian, null, false, component);
  }

  public static ActivityUserGuardGuardianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGuardGuardianBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, and the library's result is cast to this type.
    return (ActivityUserGuardGuardianBinding)bind(component, view, R.layout.activity_user_guard_guardian);
  }
}
