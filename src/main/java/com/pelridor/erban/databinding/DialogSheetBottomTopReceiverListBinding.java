/*
 * Serves as the base type for the top-receiver-list bottom sheet binding, and exposes its title
 * and current-progress text views as public final fields. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_sheet_bottom_top_receiver_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Looking up the actual views is left to a subclass, which
 * calls the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogSheetBottomTopReceiverListBinding extends ViewDataBinding {

  public final AppCompatTextView currentProgressTextView;
  public final AppCompatTextView titleTextView;

  /**
   * Subclasses must pass the progress view before the title view, because swapping the arguments
   * would put each view in the other field.
   */
  protected DialogSheetBottomTopReceiverListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView currentProgressTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentProgressTextView = currentProgressTextView;
    this.titleTextView = titleTextView;
  }

  public static DialogSheetBottomTopReceiverListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params and the caller must add the
    // returned root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBottomTopReceiverListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<DialogSheetBottomTopReceiverListBinding>inflateInternal(inflater, R.layout.dialog_sheet_bottom_top_receiver_list, parent, attachToParent, component);
  }

  public static DialogSheetBottomTopReceiverListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBottomTopReceiverListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the root gets no layout params from a container and is not attached to
    // anything.
    return ViewDataBinding.<DialogSheetBottomTopReceiverListBinding>inflateInternal(inflater, R.layout.dialog_sheet_bottom_top_receiver_list, null, false, component);
  }

  public static DialogSheetBottomTopReceiverListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBottomTopReceiverListBinding bind(View view, Object component) {
    // The view should be the root of this layout, since the cast assumes the layout id resolves to
    // an implementation of this type.
    return (DialogSheetBottomTopReceiverListBinding)bind(component, view, R.layout.dialog_sheet_bottom_top_receiver_list);
  }
}
