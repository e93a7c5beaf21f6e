/*
 * Gives typed access to a DrawableTextView and two TextViews in the dialog_message_tips layout,
 * plus the factories that create the binding. The three-argument inflate and bind(View) add the
 * default DataBindingUtil component and forward to their deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogMessageTipsBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView dtConfirm;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the order given: dtConfirm, tvMsgContent, tvTitle. The two TextView
   * parameters can be swapped without a compile error.
   */
  protected DialogMessageTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull DrawableTextView dtConfirm, @NonNull TextView tvMsgContent, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtConfirm = dtConfirm;
    this.tvMsgContent = tvMsgContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false sizes the layout against root without adding
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageTipsBinding>inflateInternal(inflater, R.layout.dialog_message_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached and without parent layout params.
    return ViewDataBinding.<DialogMessageTipsBinding>inflateInternal(inflater, R.layout.dialog_message_tips, null, false, component);
  }

  public static DialogMessageTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMessageTipsBinding)bind(component, view, R.layout.dialog_message_tips);
  }
}
