/*
 * Declares the data-binding type for wrapper_base_museum_item: a FrameLayout root with an item
 * image and a ConstraintLayout that holds a count text. The static inflate and bind overloads all
 * end in ViewDataBinding's inflateInternal or bind with that layout id. The data-binding runtime
 * then builds the matching subclass, which fills these final fields. Overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class WrapperBaseMuseumItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout clNums;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvNums;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected WrapperBaseMuseumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout clNums, ImageView ivItem, TextView tvNums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.clNums = clNums;
    this.ivItem = ivItem;
    this.tvNums = tvNums;
  }

  @NonNull
  public static WrapperBaseMuseumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrapperBaseMuseumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WrapperBaseMuseumItemBinding>inflateInternal(inflater, R.layout.wrapper_base_museum_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WrapperBaseMuseumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrapperBaseMuseumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is inflated detached and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<WrapperBaseMuseumItemBinding>inflateInternal(inflater, R.layout.wrapper_base_museum_item, null, false, bindingComponent);
  }

  public static WrapperBaseMuseumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrapperBaseMuseumItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Reuses a view that is already inflated from this layout instead of creating one. The result
    // is looked up by this layout id and cast to this abstract type.
    return (WrapperBaseMuseumItemBinding)bind(bindingComponent, view, R.layout.wrapper_base_museum_item);
  }
}
