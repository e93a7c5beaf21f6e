/*
 * Declares the data-binding type for wrapper_base_museum_svga_item. It mirrors the plain museum
 * item, except that its image field is an SVGALifecycleImageView instead of an ImageView. Every
 * inflate and bind overload reaches ViewDataBinding's inflateInternal or bind with this layout id.
 * When no component is given, it uses DataBindingUtil's default. The subclass supplies the four
 * final view fields through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;

public abstract class WrapperBaseMuseumSvgaItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout clNums;

  /**
   * This is the same iv_item slot as in the plain museum item, but typed as
   * SVGALifecycleImageView. If the layout's iv_item is another view type, the cast in the subclass
   * constructor fails.
   */
  @NonNull
  public final SVGALifecycleImageView ivItem;

  @NonNull
  public final TextView tvNums;

  protected WrapperBaseMuseumSvgaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ConstraintLayout clNums,
      SVGALifecycleImageView ivItem, TextView tvNums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.clNums = clNums;
    this.ivItem = ivItem;
    this.tvNums = tvNums;
  }

  @NonNull
  public static WrapperBaseMuseumSvgaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new view is added to root. Otherwise root
    // only supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrapperBaseMuseumSvgaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WrapperBaseMuseumSvgaItemBinding>inflateInternal(inflater, R.layout.wrapper_base_museum_svga_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WrapperBaseMuseumSvgaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrapperBaseMuseumSvgaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<WrapperBaseMuseumSvgaItemBinding>inflateInternal(inflater, R.layout.wrapper_base_museum_svga_item, null, false, bindingComponent);
  }

  public static WrapperBaseMuseumSvgaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrapperBaseMuseumSvgaItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view of this layout rather than inflating one, then casts the result to
    // this abstract type.
    return (WrapperBaseMuseumSvgaItemBinding)bind(bindingComponent, view, R.layout.wrapper_base_museum_svga_item);
  }
}
