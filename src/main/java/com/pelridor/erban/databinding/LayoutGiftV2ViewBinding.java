/*
 * Wraps the layout_gift_v2_view layout, which holds a RelativeLayout, an EffectView, a
 * QueueEffectView, a notice banner view and an SVGA image view as final fields. Static factories
 * either inflate that layout or wrap a view already inflated from it. Each route passes the layout
 * id to the data binding library's inflateInternal or bind, and casts the result to this type. A
 * subclass locates the five views and passes them to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.effect.EffectView;
import com.minevo.mobile.feature.widget.effect.QueueEffectView;
import com.minevo.mobile.view.SuperGiftFullServiceNoticeBannerView;

public abstract class LayoutGiftV2ViewBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically by their original names, while the constructor lists
   * effectView, rootLayout, queueEffectView, noticeBannerView, svgaImageView. Callers of the
   * constructor must follow that parameter order, not the field order.
   */
  @NonNull
  public final EffectView effectView;

  @NonNull
  public final QueueEffectView queueEffectView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SuperGiftFullServiceNoticeBannerView noticeBannerView;

  @NonNull
  public final SVGAImageView svgaImageView;

  /**
   * Stores each passed view under its field; no check is made on the arguments here.
   */
  protected LayoutGiftV2ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EffectView effectView, RelativeLayout rootLayout, QueueEffectView queueEffectView,
      SuperGiftFullServiceNoticeBannerView noticeBannerView, SVGAImageView svgaImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectView = effectView;
    this.rootLayout = rootLayout;
    this.queueEffectView = queueEffectView;
    this.noticeBannerView = noticeBannerView;
    this.svgaImageView = svgaImageView;
  }

  @NonNull
  public static LayoutGiftV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true, the inflated views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects layout_gift_v2_view, so the library builds the matching binding.
    return ViewDataBinding.<LayoutGiftV2ViewBinding>inflateInternal(inflater, R.layout.layout_gift_v2_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the views without adding them to any view
    // group.
    return ViewDataBinding.<LayoutGiftV2ViewBinding>inflateInternal(inflater, R.layout.layout_gift_v2_view, null, false, component);
  }

  public static LayoutGiftV2ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftV2ViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's base-typed result back to this binding type.
    return (LayoutGiftV2ViewBinding)bind(component, view, R.layout.layout_gift_v2_view);
  }
}
