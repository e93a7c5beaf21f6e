/*
 * Holds the views of one header position in item_sheet_bottom_receiver_gifts_list_header_child: an
 * avatar, a badge, a name, a gift icon and a count. The header binding includes three copies of
 * this layout and reaches each one through a binding of this type. Inflate overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated variants,
 * which resolve the child layout through ViewDataBinding. bind attaches to a tree that is already
 * inflated and narrows the result to this type.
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

public abstract class ItemSheetBottomReceiverGiftsListHeaderChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView giftIconImage;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Stores the five views in parameter order; the caller must match that order to the fields.
   */
  protected ItemSheetBottomReceiverGiftsListHeaderChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatarImage, AppCompatImageView badgeImage,
      AppCompatTextView nameText, AppCompatImageView giftIconImage, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.giftIconImage = giftIconImage;
    this.countText = countText;
  }

  @NonNull
  public static ItemSheetBottomReceiverGiftsListHeaderChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null when nothing is to be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBottomReceiverGiftsListHeaderChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sheet_bottom_receiver_gifts_list_header_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSheetBottomReceiverGiftsListHeaderChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBottomReceiverGiftsListHeaderChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned tree is detached.
    return ViewDataBinding.<ItemSheetBottomReceiverGiftsListHeaderChildBinding>inflateInternal(inflater, R.layout.item_sheet_bottom_receiver_gifts_list_header_child, null, false, component);
  }

  public static ItemSheetBottomReceiverGiftsListHeaderChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetBottomReceiverGiftsListHeaderChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding found for the child layout to this type.
    return (ItemSheetBottomReceiverGiftsListHeaderChildBinding)bind(component, view, R.layout.item_sheet_bottom_receiver_gifts_list_header_child);
  }
}
