/*
 * Declares the typed view holder for list_item_home_hot_normal, with twelve final view fields.
 * They cover a cover image and a frame image, a cover container, tab images inside a tab layout, a
 * lock background, a circular activity image, a room tag view, and three text views for tips,
 * title and an online count. A generated subclass supplies the views through the protected
 * constructor. The static bind and inflate factories create instances, and each overload without a
 * component argument fills in DataBindingUtil's default one.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.CircleImageView;
import com.minevo.mobile.view.CorneredImageView;
import com.minevo.mobile.view.RoomTagView;

public abstract class ListItemHomeHotNormalBinding extends ViewDataBinding {
  @NonNull
  public final CorneredImageView coverImage;

  @NonNull
  public final CorneredImageView frameImage;

  @NonNull
  public final ImageView categoryTabImage;

  @NonNull
  public final ImageView countyTabImage;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView lockBackground;

  @NonNull
  public final CircleImageView activityImage;

  @NonNull
  public final FrameLayout roomCoverContainer;

  @NonNull
  public final RoomTagView roomTagView;

  @NonNull
  public final AppCompatTextView tipsTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView onlineNumTextView;

  /**
   * The root element has no field here. Only the twelve child views are passed in, in this order,
   * and the subclass's casts from its bindings array must match that order.
   */
  protected ListItemHomeHotNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CorneredImageView coverImage, CorneredImageView frameImage, ImageView categoryTabImage,
      ImageView countyTabImage, LinearLayout tabLayout, ImageView lockBackground,
      CircleImageView activityImage, FrameLayout roomCoverContainer, RoomTagView roomTagView,
      AppCompatTextView tipsTextView, AppCompatTextView titleTextView,
      AppCompatTextView onlineNumTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.frameImage = frameImage;
    this.categoryTabImage = categoryTabImage;
    this.countyTabImage = countyTabImage;
    this.tabLayout = tabLayout;
    this.lockBackground = lockBackground;
    this.activityImage = activityImage;
    this.roomCoverContainer = roomCoverContainer;
    this.roomTagView = roomTagView;
    this.tipsTextView = tipsTextView;
    this.titleTextView = titleTextView;
    this.onlineNumTextView = onlineNumTextView;
  }

  /**
   * Wraps a view already inflated from this layout; the returned binding gives typed access to its
   * children.
   */
  public static ListItemHomeHotNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemHomeHotNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. That overload inflates
    // R.layout.list_item_home_hot_normal into root and attaches it when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeHotNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHomeHotNormalBinding)bind(component, view, R.layout.list_item_home_hot_normal);
  }

  @Deprecated
  public static ListItemHomeHotNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemHomeHotNormalBinding)inflateInternal(inflater, R.layout.list_item_home_hot_normal, root, attachToRoot, component);
  }

  public static ListItemHomeHotNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeHotNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemHomeHotNormalBinding)inflateInternal(inflater, R.layout.list_item_home_hot_normal, null, false, component);
  }
}
