/*
 * Gives typed access to the six views of item_sheet_bottom_receiver_gifts_list: an avatar, a gift
 * icon, three text views and a container named for the gift count. Static inflate overloads create
 * the tree from that layout, and bind overloads attach to a tree that is already inflated.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * variants, which end in ViewDataBinding. The final fields are filled once by the protected
 * constructor, which a concrete subclass calls after locating the views.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemSheetBottomReceiverGiftsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat giftCountContainer;

  @NonNull
  public final AppCompatTextView giftCountText;

  @NonNull
  public final AppCompatImageView giftIconImage;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView rankNumberText;

  /**
   * Assigns the six views in parameter order. A subclass must pass them in this order for each
   * field to point at the right view.
   */
  protected ItemSheetBottomReceiverGiftsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatarImage,
      LinearLayoutCompat giftCountContainer, AppCompatTextView giftCountText,
      AppCompatImageView giftIconImage, AppCompatTextView nicknameText,
      AppCompatTextView rankNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.giftCountContainer = giftCountContainer;
    this.giftCountText = giftCountText;
    this.giftIconImage = giftIconImage;
    this.nicknameText = nicknameText;
    this.rankNumberText = rankNumberText;
  }

  @NonNull
  public static ItemSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for this layout id and returns it as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sheet_bottom_receiver_gifts_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree stays detached and the caller must attach it.
    return ViewDataBinding.<ItemSheetBottomReceiverGiftsListBinding>inflateInternal(inflater, R.layout.item_sheet_bottom_receiver_gifts_list, null, false, component);
  }

  public static ItemSheetBottomReceiverGiftsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSheetBottomReceiverGiftsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding found for item_sheet_bottom_receiver_gifts_list to this type.
    return (ItemSheetBottomReceiverGiftsListBinding)bind(component, view, R.layout.item_sheet_bottom_receiver_gifts_list);
  }
}
