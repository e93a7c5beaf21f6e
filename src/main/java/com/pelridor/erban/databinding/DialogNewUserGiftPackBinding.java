/*
 * Offers typed access to the dialog_new_user_gift_pack layout's title image, description and
 * confirm text views, a RecyclerView and a background view. A subclass fills the final fields
 * through the protected constructor. Callers get an instance from inflate, which builds a new
 * tree, or from bind, which wraps an existing tree. Calls without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class DialogNewUserGiftPackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * Typed only as View, so it offers no widget-specific methods.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Views arrive in alphabetical order of field name: title image, list, confirm, description,
   * background.
   */
  protected DialogNewUserGiftPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivTitle, RecyclerView recyclerView,
      AppCompatTextView tvConfirm, AppCompatTextView tvDes, View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static DialogNewUserGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewUserGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewUserGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserGiftPackBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift_pack, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewUserGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserGiftPackBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift_pack, null, false, component);
  }

  public static DialogNewUserGiftPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewUserGiftPackBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewUserGiftPackBinding)bind(component, view, R.layout.dialog_new_user_gift_pack);
  }
}
