/*
 * Wraps the layout_gift_effect layout, exposing its container view and its SVGA animation view as
 * final fields. Every static factory ends in the data binding library's inflateInternal or bind,
 * called with that layout id, and returns the library-built object cast to this type. The fields
 * are filled only through the protected constructor, which a concrete subclass calls once the
 * views are located.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public abstract class LayoutGiftEffectBinding extends ViewDataBinding {
  @NonNull
  public final View effectContainer;

  @NonNull
  public final SVGAImageView svgaImageView;

  /**
   * Called by a subclass after it has located both views; the base constructor records the
   * component, the root and the count of observed local fields before the views are stored.
   */
  protected LayoutGiftEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView svgaImageView, View effectContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaImageView = svgaImageView;
    this.effectContainer = effectContainer;
  }

  @NonNull
  public static LayoutGiftEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component. When attachToRoot is
    // true, the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library inflates layout_gift_effect and builds the matching
    // binding.
    return ViewDataBinding.<LayoutGiftEffectBinding>inflateInternal(inflater, R.layout.layout_gift_effect, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned views are not added to
    // any view group.
    return ViewDataBinding.<LayoutGiftEffectBinding>inflateInternal(inflater, R.layout.layout_gift_effect, null, false, component);
  }

  public static LayoutGiftEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is typed as its base class, so it is cast back to this binding type.
    return (LayoutGiftEffectBinding)bind(component, view, R.layout.layout_gift_effect);
  }
}
