/*
 * Holds typed references to the avatar, nickname, sex icon, list and charm text of the guard item
 * layout, with static factories that inflate R.layout.activity_user_guard_item or bind an existing
 * root. The non-deprecated factories forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent(). The twins call into ViewDataBinding to create the
 * concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class ActivityUserGuardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView charmValue;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RecyclerView rlList;

  /**
   * Views arrive by position: charmValue and nick are both TextView, so a subclass that passes
   * them in the wrong order still compiles but shows text in the wrong widget.
   */
  protected ActivityUserGuardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView charmValue, ImageView ivSex, TextView nick,
      RecyclerView rlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.charmValue = charmValue;
    this.ivSex = ivSex;
    this.nick = nick;
    this.rlList = rlList;
  }

  @NonNull
  public static ActivityUserGuardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent; with false, parent only supplies
    // layout params.
    return ViewDataBinding.<ActivityUserGuardItemBinding>inflateInternal(inflater, R.layout.activity_user_guard_item, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserGuardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserGuardItemBinding>inflateInternal(inflater, R.layout.activity_user_guard_item, null, false, component);
  }

  public static ActivityUserGuardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGuardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout, and the result is cast to this type.
    return (ActivityUserGuardItemBinding)bind(component, view, R.layout.activity_user_guard_item);
  }
}
