/*
 * Declares the typed handle for the couple-info widget layout, holding a background animation
 * view, a scrolling marquee and a level label as final fields. Callers obtain it through the
 * static bind or inflate overloads, which reach ViewDataBinding with
 * R.layout.layout_widget_user_couple_info; overloads that omit a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass maps the layout's views and passes
 * them up through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.MarqueeView;

public abstract class LayoutWidgetUserCoupleInfoBinding extends ViewDataBinding {
  // views
  @NonNull
  public final SVGALifecycleImageView coupleBgImage;
  @NonNull
  public final MarqueeView coupleMarquee;
  @NonNull
  public final TextView coupleLevelText;

  /**
   * localFieldCount is the number of observed local fields the subclass tracks; the subclass in
   * this package passes 0.
   */
  protected LayoutWidgetUserCoupleInfoBinding(Object bindingComponent, View root, int localFieldCount,
      SVGALifecycleImageView coupleBgImage, MarqueeView coupleMarquee, TextView coupleLevelText) {
    super(bindingComponent, root, localFieldCount);
    this.coupleBgImage = coupleBgImage;
    this.coupleMarquee = coupleMarquee;
    this.coupleLevelText = coupleLevelText;
  }

  @NonNull
  public static LayoutWidgetUserCoupleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWidgetUserCoupleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserCoupleInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind does not inflate anything; it wraps a view that already holds this layout, so the view
    // passed in must be that layout's root for the cast to hold.
    return (LayoutWidgetUserCoupleInfoBinding) ViewDataBinding.bind(component, view, R.layout.layout_widget_user_couple_info);
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserCoupleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutWidgetUserCoupleInfoBinding>inflateInternal(inflater, R.layout.layout_widget_user_couple_info, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutWidgetUserCoupleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserCoupleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root gets no layout params from a container and stays unattached.
    return ViewDataBinding.<LayoutWidgetUserCoupleInfoBinding>inflateInternal(inflater, R.layout.layout_widget_user_couple_info, null, false, component);
  }
}
