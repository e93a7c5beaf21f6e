/*
 * Holds a button and a FrameLayout container from the dialog_lucky_gift_des layout and offers the
 * static factories that build a binding for it. Inflating goes through
 * ViewDataBinding.inflateInternal and wrapping an existing view goes through ViewDataBinding.bind,
 * both keyed by that layout id. The overloads without a component argument pass the default
 * component from DataBindingUtil.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.minevo.mobile.R;

public abstract class DialogLuckyGiftDesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final FrameLayout container;

  /**
   * This constructor is for subclasses only; it stores the two views in the order given and does
   * no binding.
   */
  protected DialogLuckyGiftDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatButton btnConfirm, @NonNull FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.container = container;
  }

  @NonNull
  public static DialogLuckyGiftDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLuckyGiftDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLuckyGiftDesBinding>inflateInternal(inflater, R.layout.dialog_lucky_gift_des, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLuckyGiftDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLuckyGiftDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and attachToRoot false, so the caller must
    // add the returned root to a window or parent itself.
    return ViewDataBinding.<DialogLuckyGiftDesBinding>inflateInternal(inflater, R.layout.dialog_lucky_gift_des, null, false, component);
  }

  public static DialogLuckyGiftDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyGiftDesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLuckyGiftDesBinding)bind(component, view, R.layout.dialog_lucky_gift_des);
  }
}
