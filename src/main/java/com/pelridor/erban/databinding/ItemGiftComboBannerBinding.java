/*
 * Gives typed access to the views of item_gift_combo_banner. These are a background image, a root
 * RelativeLayout, the sender avatar, a name row with nickname and subtitle, the gift icon, a
 * MagicTextView for the combo count, and a suffix image. The constructor stores each view once in
 * a public final field. The bind and inflate overloads without a component look up the default one
 * and forward to deprecated overloads, which give R.layout.item_gift_combo_banner to the
 * ViewDataBinding helpers and cast what they return.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.uikit.view.MagicTextView;

public abstract class ItemGiftComboBannerBinding extends ViewDataBinding {

  public final AppCompatImageView backgroundImageView;

  public final AppCompatImageView bannerSuffixImageView;

  public final MagicTextView giftComboCountTextView;

  public final AppCompatImageView giftIconImageView;

  public final LinearLayout userNameLayout;

  public final AppCompatTextView nickTextView;

  public final RelativeLayout rootLayout;

  public final AppCompatImageView senderAvatarImageView;

  public final AppCompatTextView subtitleTextView;

  /**
   * Subclasses pass the nine views in this order after the component, root and local field count
   * that the base class keeps.
   */
  protected ItemGiftComboBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImageView, AppCompatImageView bannerSuffixImageView,
      MagicTextView giftComboCountTextView, AppCompatImageView giftIconImageView,
      LinearLayout userNameLayout, AppCompatTextView nickTextView, RelativeLayout rootLayout,
      AppCompatImageView senderAvatarImageView, AppCompatTextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.bannerSuffixImageView = bannerSuffixImageView;
    this.giftComboCountTextView = giftComboCountTextView;
    this.giftIconImageView = giftIconImageView;
    this.userNameLayout = userNameLayout;
    this.nickTextView = nickTextView;
    this.rootLayout = rootLayout;
    this.senderAvatarImageView = senderAvatarImageView;
    this.subtitleTextView = subtitleTextView;
  }

  public static ItemGiftComboBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGiftComboBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftComboBannerBinding bind(View view, Object component) {
    // The layout id chooses which binding the helper builds, so the cast holds for views of
    // item_gift_combo_banner.
    return (ItemGiftComboBannerBinding)bind(component, view, R.layout.item_gift_combo_banner);
  }

  @Deprecated
  public static ItemGiftComboBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root, while false uses root
    // only for layout parameters.
    return (ItemGiftComboBannerBinding)inflateInternal(inflater, R.layout.item_gift_combo_banner, root, attachToRoot, component);
  }

  public static ItemGiftComboBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftComboBannerBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the result stays detached.
    return (ItemGiftComboBannerBinding)inflateInternal(inflater, R.layout.item_gift_combo_banner, null, false, component);
  }
}
