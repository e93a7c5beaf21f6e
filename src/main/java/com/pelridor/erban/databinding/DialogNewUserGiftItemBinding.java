/*
 * Wraps the dialog_new_user_gift_item layout, exposing its gift picture ImageView and gift name
 * TextView as typed fields that a subclass's constructor sets once. inflate creates a new tree
 * from the layout and bind attaches to one that exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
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

import com.minevo.mobile.R;

public abstract class DialogNewUserGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final TextView tvGiftName;

  /**
   * The image view comes before the text view, and subclasses must keep that order.
   */
  protected DialogNewUserGiftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGiftPic, TextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftPic = ivGiftPic;
    this.tvGiftName = tvGiftName;
  }

  @NonNull
  public static DialogNewUserGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewUserGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewUserGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserGiftItemBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewUserGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserGiftItemBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift_item, null, false, component);
  }

  public static DialogNewUserGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewUserGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewUserGiftItemBinding)bind(component, view, R.layout.dialog_new_user_gift_item);
  }
}
