/*
 * Declares the typed view holder for the list_item_gift layout, with fifteen final view fields.
 * They are the root RelativeLayout, the gift image and its selected variant, name and gold text
 * views, a free-count text view and a set of label views of several custom types. A generated
 * subclass locates and casts each view and passes it to the protected constructor. Callers obtain
 * an instance through the static bind and inflate factories, which resolve the layout by
 * R.layout.list_item_gift and use DataBindingUtil's default component when none is given.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.VipLevelMedalView;
import com.minevo.mobile.feature.reusable.PopularGiftOwnerView;

public abstract class ListItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView giftEffectLabelImageView;

  @NonNull
  public final TextView giftGold;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatImageView giftImageSelected;

  @NonNull
  public final AppCompatImageView giftLabLabelImageView;

  /**
   * Unlike the other fields, this one holds the layout's root element, and the subclass uses it to
   * clear the root's layout tag during construction.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView giftLimitTimeLabelView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final DrawableTextView giftNamingLabelView;

  @NonNull
  public final AppCompatImageView giftNewLabelView;

  @NonNull
  public final VipLevelMedalView giftVipLabelImageView;

  @NonNull
  public final AppCompatImageView giftVoiceLabelImageView;

  @NonNull
  public final AppCompatImageView giftWeekStarLabelImageView;

  @NonNull
  public final PopularGiftOwnerView popularGiftOwnerView;

  @NonNull
  public final TextView freeGiftCountText;

  /**
   * The subclass must follow this parameter order when casting its bindings array. Swapping two
   * views of the same type would still compile but would wire the wrong view to a field.
   */
  protected ListItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView giftEffectLabelImageView, TextView giftGold, AppCompatImageView giftImage,
      AppCompatImageView giftImageSelected, AppCompatImageView giftLabLabelImageView,
      RelativeLayout rootLayout, AppCompatImageView giftLimitTimeLabelView, TextView giftName,
      DrawableTextView giftNamingLabelView, AppCompatImageView giftNewLabelView,
      VipLevelMedalView giftVipLabelImageView, AppCompatImageView giftVoiceLabelImageView,
      AppCompatImageView giftWeekStarLabelImageView, PopularGiftOwnerView popularGiftOwnerView,
      TextView freeGiftCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftEffectLabelImageView = giftEffectLabelImageView;
    this.giftGold = giftGold;
    this.giftImage = giftImage;
    this.giftImageSelected = giftImageSelected;
    this.giftLabLabelImageView = giftLabLabelImageView;
    this.rootLayout = rootLayout;
    this.giftLimitTimeLabelView = giftLimitTimeLabelView;
    this.giftName = giftName;
    this.giftNamingLabelView = giftNamingLabelView;
    this.giftNewLabelView = giftNewLabelView;
    this.giftVipLabelImageView = giftVipLabelImageView;
    this.giftVoiceLabelImageView = giftVoiceLabelImageView;
    this.giftWeekStarLabelImageView = giftWeekStarLabelImageView;
    this.popularGiftOwnerView = popularGiftOwnerView;
    this.freeGiftCountText = freeGiftCountText;
  }

  /**
   * Binds to a view that was already inflated from list_item_gift, using the default component.
   */
  public static ListItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this class.
    return (ListItemGiftBinding)bind(component, view, R.layout.list_item_gift);
  }

  @Deprecated
  public static ListItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemGiftBinding)inflateInternal(inflater, R.layout.list_item_gift, root, attachToRoot, component);
  }

  public static ListItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (ListItemGiftBinding)inflateInternal(inflater, R.layout.list_item_gift, null, false, component);
  }
}
