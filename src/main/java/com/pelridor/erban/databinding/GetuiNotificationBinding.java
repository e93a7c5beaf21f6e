/*
 * Exposes 36 views of the getui_notification layout as final fields, so code can fill them without
 * id lookups. Instances come from the static bind and inflate methods. These supply
 * DataBindingUtil's default component and the layout id to ViewDataBinding, and cast the result to
 * this type. The subclass locates every view in one pass and passes them to the protected
 * constructor. The RelativeLayout root is kept by the subclass, not here. The fields fall into
 * groups by prefix: style1 to style4, headsup, big, download, plus a background and icons.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class GetuiNotificationBinding extends ViewDataBinding {
  /**
   * Filled from the view with id getui_big_bigtext_defaultView, so the field name does not follow
   * the id directly.
   */
  @NonNull
  public final TextView bigTextDefaultView;

  /**
   * Filled from getui_big_bigview_defaultView, an ImageView despite the field name.
   */
  @NonNull
  public final ImageView bigViewDefaultView;

  /**
   * Filled from getui_big_default_Content, whose capital C is part of the id.
   */
  @NonNull
  public final RelativeLayout bigDefaultContent;

  @NonNull
  public final RelativeLayout bigDefaultView;

  @NonNull
  public final ImageView bigImageViewHeadsup;

  /**
   * Filled from getui_big_imageView_headsup2, a separate view from bigImageViewHeadsup.
   */
  @NonNull
  public final ImageView bigImageViewHeadsup2;

  @NonNull
  public final LinearLayout bigNotification;

  @NonNull
  public final TextView bigNotificationContent;

  @NonNull
  public final TextView bigNotificationDate;

  @NonNull
  public final ImageView bigNotificationIcon;

  @NonNull
  public final ImageView bigNotificationIcon2;

  @NonNull
  public final TextView bigNotificationTitle;

  @NonNull
  public final TextView bigNotificationTitleCenter;

  @NonNull
  public final TextView bigTextHeadsup;

  @NonNull
  public final ImageView bigviewBanner;

  @NonNull
  public final ImageView bigviewExpanded;

  @NonNull
  public final ImageView headsupBanner;

  @NonNull
  public final ImageView iconHeadsup;

  @NonNull
  public final TextView messageHeadsup;

  @NonNull
  public final ImageView notificationBg;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationDownloadContent;

  /**
   * The only ProgressBar among the fields. Nothing in this type sets its progress, so callers do.
   */
  @NonNull
  public final ProgressBar notificationDownloadProgressBar;

  @NonNull
  public final RelativeLayout notificationHeadsup;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView notificationIcon2;

  @NonNull
  public final LinearLayout notificationStyle1;

  @NonNull
  public final TextView notificationStyle1Content;

  @NonNull
  public final TextView notificationStyle1Title;

  @NonNull
  public final LinearLayout notificationStyle2;

  /**
   * Filled from getui_notification__style2_title, whose id has a doubled underscore.
   */
  @NonNull
  public final TextView notificationStyle2Title;

  @NonNull
  public final LinearLayout notificationStyle3;

  @NonNull
  public final TextView notificationStyle3Content;

  @NonNull
  public final LinearLayout notificationStyle4;

  @NonNull
  public final TextView timeHeadsup;

  @NonNull
  public final TextView titleHeadsup;

  /**
   * The 36 views follow _localFieldCount in field order. Many share the TextView or ImageView
   * type, so a misplaced argument compiles and silently swaps two fields.
   */
  protected GetuiNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bigTextDefaultView, ImageView bigViewDefaultView, RelativeLayout bigDefaultContent,
      RelativeLayout bigDefaultView, ImageView bigImageViewHeadsup,
      ImageView bigImageViewHeadsup2, LinearLayout bigNotification,
      TextView bigNotificationContent, TextView bigNotificationDate,
      ImageView bigNotificationIcon, ImageView bigNotificationIcon2,
      TextView bigNotificationTitle, TextView bigNotificationTitleCenter,
      TextView bigTextHeadsup, ImageView bigviewBanner, ImageView bigviewExpanded,
      ImageView headsupBanner, ImageView iconHeadsup, TextView messageHeadsup,
      ImageView notificationBg, TextView notificationDate, TextView notificationDownloadContent,
      ProgressBar notificationDownloadProgressBar, RelativeLayout notificationHeadsup,
      ImageView notificationIcon, ImageView notificationIcon2,
      LinearLayout notificationStyle1, TextView notificationStyle1Content,
      TextView notificationStyle1Title, LinearLayout notificationStyle2,
      TextView notificationStyle2Title, LinearLayout notificationStyle3,
      TextView notificationStyle3Content, LinearLayout notificationStyle4,
      TextView timeHeadsup, TextView titleHeadsup) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigTextDefaultView = bigTextDefaultView;
    this.bigViewDefaultView = bigViewDefaultView;
    this.bigDefaultContent = bigDefaultContent;
    this.bigDefaultView = bigDefaultView;
    this.bigImageViewHeadsup = bigImageViewHeadsup;
    this.bigImageViewHeadsup2 = bigImageViewHeadsup2;
    this.bigNotification = bigNotification;
    this.bigNotificationContent = bigNotificationContent;
    this.bigNotificationDate = bigNotificationDate;
    this.bigNotificationIcon = bigNotificationIcon;
    this.bigNotificationIcon2 = bigNotificationIcon2;
    this.bigNotificationTitle = bigNotificationTitle;
    this.bigNotificationTitleCenter = bigNotificationTitleCenter;
    this.bigTextHeadsup = bigTextHeadsup;
    this.bigviewBanner = bigviewBanner;
    this.bigviewExpanded = bigviewExpanded;
    this.headsupBanner = headsupBanner;
    this.iconHeadsup = iconHeadsup;
    this.messageHeadsup = messageHeadsup;
    this.notificationBg = notificationBg;
    this.notificationDate = notificationDate;
    this.notificationDownloadContent = notificationDownloadContent;
    this.notificationDownloadProgressBar = notificationDownloadProgressBar;
    this.notificationHeadsup = notificationHeadsup;
    this.notificationIcon = notificationIcon;
    this.notificationIcon2 = notificationIcon2;
    this.notificationStyle1 = notificationStyle1;
    this.notificationStyle1Content = notificationStyle1Content;
    this.notificationStyle1Title = notificationStyle1Title;
    this.notificationStyle2 = notificationStyle2;
    this.notificationStyle2Title = notificationStyle2Title;
    this.notificationStyle3 = notificationStyle3;
    this.notificationStyle3Content = notificationStyle3Content;
    this.notificationStyle4 = notificationStyle4;
    this.timeHeadsup = timeHeadsup;
    this.titleHeadsup = titleHeadsup;
  }

  /**
   * Uses the default component. The two-argument form casts on the assumption that the view came
   * from getui_notification.
   */
  public static GetuiNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetuiNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GetuiNotificationBinding)ViewDataBinding.bind(component, view, R.layout.getui_notification);
  }

  @Nullable
  @Deprecated
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns a binding, which is narrowed to this type.
    return (GetuiNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.getui_notification, root, attachToRoot, component);
  }

  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GetuiNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.getui_notification, null, false, component);
  }
}
