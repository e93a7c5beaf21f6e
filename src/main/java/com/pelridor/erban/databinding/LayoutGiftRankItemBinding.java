/*
 * Wraps the layout_gift_rank_item layout. It exposes five image views (avatar, exp, gender, rank
 * headwear, VIP status) and three text views (nickname, note count, rank) as final fields. Static
 * factories inflate that layout or wrap a view already inflated from it. Each route passes the
 * layout id to the data binding library's inflateInternal or bind, and casts the result to this
 * type. A subclass supplies all eight views through the protected constructor before callers fill
 * them.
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

public abstract class LayoutGiftRankItemBinding extends ViewDataBinding {
  /**
   * The fields are grouped by type, images first and then texts, each group in alphabetical order,
   * matching the constructor's parameter order.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivRankHeadwear;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final TextView tvNoteCount;

  @NonNull
  public final TextView tvRank;

  /**
   * Takes the eight views in the same order as the fields and stores each under its own name.
   */
  protected LayoutGiftRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivExp, ImageView ivGender, ImageView ivRankHeadwear,
      ImageView ivVipStatus, TextView nicknameTextView, TextView tvNoteCount, TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivExp = ivExp;
    this.ivGender = ivGender;
    this.ivRankHeadwear = ivRankHeadwear;
    this.ivVipStatus = ivVipStatus;
    this.nicknameTextView = nicknameTextView;
    this.tvNoteCount = tvNoteCount;
    this.tvRank = tvRank;
  }

  @NonNull
  public static LayoutGiftRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true, the item views are
    // added to root, which suits callers that attach immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks layout_gift_rank_item, so the library builds the matching binding.
    return ViewDataBinding.<LayoutGiftRankItemBinding>inflateInternal(inflater, R.layout.layout_gift_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The views come back detached, which is
    // useful when a container attaches them later.
    return ViewDataBinding.<LayoutGiftRankItemBinding>inflateInternal(inflater, R.layout.layout_gift_rank_item, null, false, component);
  }

  public static LayoutGiftRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of the library's bind back to this binding type.
    return (LayoutGiftRankItemBinding)bind(component, view, R.layout.layout_gift_rank_item);
  }
}
