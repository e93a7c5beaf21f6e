/*
 * Gives typed access to the thirteen views of the view_super_gift_full_service_notice_banner
 * layout: three icons, avatar and badge images, five texts, two LinearLayout containers and a
 * divider. Callers obtain it only through the static methods. The one- and three-argument inflate
 * and the one-argument bind fill in DataBindingUtil's default component and forward to the
 * deprecated forms that take a component explicitly. Those forms either inflate
 * R.layout.view_super_gift_full_service_notice_banner through inflateInternal or attach to a view
 * already inflated from it. The protected constructor stores the views a concrete subclass finds.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ViewSuperGiftFullServiceNoticeBannerBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final AppCompatImageView bannerIcon;

  public final LinearLayout bannerContainer;

  public final TextView titleText;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final TextView contentText;

  public final TextView timeText;

  public final AppCompatImageView giftIcon;

  public final LinearLayout noticeContainer;

  public final TextView countText;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  public final View divider;

  /**
   * The thirteen views arrive by position, and several share a type, so swapping two arguments of
   * the same type would compile and still bind the wrong view.
   */
  protected ViewSuperGiftFullServiceNoticeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, AppCompatImageView bannerIcon,
      LinearLayout bannerContainer, TextView titleText, ImageView avatarImage,
      ImageView badgeImage, TextView nameText, TextView contentText, TextView timeText,
      AppCompatImageView giftIcon, LinearLayout noticeContainer, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.bannerIcon = bannerIcon;
    this.bannerContainer = bannerContainer;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.giftIcon = giftIcon;
    this.noticeContainer = noticeContainer;
    this.countText = countText;
    this.divider = divider;
  }

  public static ViewSuperGiftFullServiceNoticeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the result is detached, and root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSuperGiftFullServiceNoticeBannerBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSuperGiftFullServiceNoticeBannerBinding bind(View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSuperGiftFullServiceNoticeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewSuperGiftFullServiceNoticeBannerBinding>inflateInternal(inflater, R.layout.view_super_gift_full_service_notice_banner, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewSuperGiftFullServiceNoticeBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false match the behaviour of the one-argument inflate.
    return ViewDataBinding.<ViewSuperGiftFullServiceNoticeBannerBinding>inflateInternal(inflater, R.layout.view_super_gift_full_service_notice_banner, null, false, component);
  }

  @Deprecated
  public static ViewSuperGiftFullServiceNoticeBannerBinding bind(View view,
      Object component) {
    // Builds the binding for a view already inflated from this layout, and casts the result to
    // this type.
    return (ViewSuperGiftFullServiceNoticeBannerBinding)bind(component, view, R.layout.view_super_gift_full_service_notice_banner);
  }
}
