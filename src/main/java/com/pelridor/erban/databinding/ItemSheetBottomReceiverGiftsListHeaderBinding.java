/*
 * Groups three nested header-child bindings, one for each top position, under the
 * item_sheet_bottom_receiver_gifts_list_header layout. Each field is an
 * ItemSheetBottomReceiverGiftsListHeaderChildBinding rather than a plain view, so callers reach a
 * position's views through top1Child, top2Child or top3Child. Static inflate and bind overloads
 * forward DataBindingUtil's default component to the deprecated variants. Those variants resolve
 * the header layout through ViewDataBinding and narrow the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemSheetBottomReceiverGiftsListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ItemSheetBottomReceiverGiftsListHeaderChildBinding top2Child;

  @NonNull
  public final ItemSheetBottomReceiverGiftsListHeaderChildBinding top1Child;

  @NonNull
  public final ItemSheetBottomReceiverGiftsListHeaderChildBinding top3Child;

  /**
   * The children arrive as top2, top1, top3, which matches the field order rather than the numeric
   * order; swapping arguments would swap positions silently.
   */
  protected ItemSheetBottomReceiverGiftsListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSheetBottomReceiverGiftsListHeaderChildBinding top2Child,
      ItemSheetBottomReceiverGiftsListHeaderChildBinding top1Child,
      ItemSheetBottomReceiverGiftsListHeaderChildBinding top3Child) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top2Child = top2Child;
    this.top1Child = top1Child;
    this.top3Child = top3Child;
  }

  @NonNull
  public static ItemSheetBottomReceiverGiftsListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBottomReceiverGiftsListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null, in which case there is no parent to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sheet_bottom_receiver_gifts_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSheetBottomReceiverGiftsListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBottomReceiverGiftsListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the header stays detached until the caller adds it.
    return ViewDataBinding.<ItemSheetBottomReceiverGiftsListHeaderBinding>inflateInternal(inflater, R.layout.item_sheet_bottom_receiver_gifts_list_header, null, false, component);
  }

  public static ItemSheetBottomReceiverGiftsListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetBottomReceiverGiftsListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding found for the header layout to this type.
    return (ItemSheetBottomReceiverGiftsListHeaderBinding)bind(component, view, R.layout.item_sheet_bottom_receiver_gifts_list_header);
  }
}
