/*
 * Gives typed, final references to two image views, three text views and three plain views of the
 * dialog_new_user_gift_pack_received_success layout. A subclass picked by the data binding library
 * for that layout supplies them through the protected constructor. inflate builds a new tree from
 * the layout and bind wraps one already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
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

import com.minevo.mobile.R;

public abstract class DialogNewUserGiftPackReceivedSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewFirst;

  @NonNull
  public final AppCompatImageView imageViewSecond;

  @NonNull
  public final AppCompatTextView textViewFirst;

  @NonNull
  public final AppCompatTextView textViewSecond;

  @NonNull
  public final AppCompatTextView textViewThird;

  /**
   * viewFirst, viewSecond and viewThird are held only as View, so widget-specific calls need a
   * cast.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Parameters come as image views, then text views, then plain views, each in First, Second,
   * Third order. A subclass that swapped views of the same type would still compile but cross the
   * fields.
   */
  protected DialogNewUserGiftPackReceivedSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond,
      AppCompatTextView textViewFirst, AppCompatTextView textViewSecond,
      AppCompatTextView textViewThird, View viewFirst, View viewSecond, View viewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @NonNull
  public static DialogNewUserGiftPackReceivedSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewUserGiftPackReceivedSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: LayoutInflater drops the root's layout_ attributes, and the
    // caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewUserGiftPackReceivedSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserGiftPackReceivedSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift_pack_received_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewUserGiftPackReceivedSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserGiftPackReceivedSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_user_gift_pack_received_success, null, false, component);
  }

  public static DialogNewUserGiftPackReceivedSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewUserGiftPackReceivedSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of a tree inflated from this layout; the binding returned is
    // cast to this type.
    return (DialogNewUserGiftPackReceivedSuccessBinding)bind(component, view, R.layout.dialog_new_user_gift_pack_received_success);
  }
}
