/*
 * Declares the typed handle for the video PK overlay layout, keeping nine views as final fields:
 * the owner and guest frames and result images, the timer, the PKUserMicroInfoView, two SVGA
 * animation views and the progress view. All static bind and inflate overloads resolve through
 * ViewDataBinding with R.layout.layout_widget_video_pk_font, and those without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The protected constructor stores the
 * views strictly by parameter position, so a subclass must pass them in that order.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.pk.PKTimeView;
import com.minevo.mobile.room.avroom.widget.pk.PKUserMicroInfoView;
import com.minevo.mobile.room.avroom.widget.pk.VideoPkProgressView;

public abstract class LayoutWidgetVideoPkFontBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout guestFrame;
  @NonNull
  public final FrameLayout ownerFrame;
  @NonNull
  public final ImageView guestResultImage;
  @NonNull
  public final ImageView ownerResultImage;
  @NonNull
  public final PKTimeView pkTimeView;
  @NonNull
  public final PKUserMicroInfoView pkUserInfoView;
  @NonNull
  public final SVGAImageView countdownSvga;
  @NonNull
  public final SVGAImageView pkSvga;
  @NonNull
  public final VideoPkProgressView videoPkProgressView;

  /**
   * Each view is assigned once here, so the fields stay fixed for the life of the binding; the
   * subclass in this package passes 0 as localFieldCount.
   */
  protected LayoutWidgetVideoPkFontBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout guestFrame, FrameLayout ownerFrame, ImageView guestResultImage,
      ImageView ownerResultImage, PKTimeView pkTimeView, PKUserMicroInfoView pkUserInfoView,
      SVGAImageView countdownSvga, SVGAImageView pkSvga, VideoPkProgressView videoPkProgressView) {
    super(bindingComponent, root, localFieldCount);
    this.guestFrame = guestFrame;
    this.ownerFrame = ownerFrame;
    this.guestResultImage = guestResultImage;
    this.ownerResultImage = ownerResultImage;
    this.pkTimeView = pkTimeView;
    this.pkUserInfoView = pkUserInfoView;
    this.countdownSvga = countdownSvga;
    this.pkSvga = pkSvga;
    this.videoPkProgressView = videoPkProgressView;
  }

  @NonNull
  public static LayoutWidgetVideoPkFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWidgetVideoPkFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetVideoPkFontBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an already inflated tree rather than inflating one; the view must be the layout's
    // root for the cast to match.
    return (LayoutWidgetVideoPkFontBinding) ViewDataBinding.bind(component, view, R.layout.layout_widget_video_pk_font);
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetVideoPkFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; otherwise parent only supplies layout
    // params.
    return ViewDataBinding.<LayoutWidgetVideoPkFontBinding>inflateInternal(inflater, R.layout.layout_widget_video_pk_font, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutWidgetVideoPkFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetVideoPkFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which gives a detached root with no layout params from a
    // parent.
    return ViewDataBinding.<LayoutWidgetVideoPkFontBinding>inflateInternal(inflater, R.layout.layout_widget_video_pk_font, null, false, component);
  }
}
