/*
 * Holds typed references to five AppCompatImageView buttons and one DrawableTextView in
 * layout_new_video_bottom_view, and offers static factories for the binding. Overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated twins. Those
 * twins call inflateInternal or ViewDataBinding.bind with this layout's id. The six view fields
 * are final and set once by a subclass constructor. No root layout field is exposed here, unlike
 * the sibling message bindings.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutNewVideoBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageButton1;

  @NonNull
  public final AppCompatImageView imageButton2;

  @NonNull
  public final AppCompatImageView imageButton3;

  @NonNull
  public final AppCompatImageView imageButton4;

  @NonNull
  public final AppCompatImageView imageButton5;

  @NonNull
  public final DrawableTextView textButton;

  /**
   * The five image buttons share one type, so a subclass must match each slot to the right
   * parameter by position alone. The compiler cannot catch a swap.
   */
  protected LayoutNewVideoBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageButton1, AppCompatImageView imageButton2,
      AppCompatImageView imageButton3, AppCompatImageView imageButton4,
      AppCompatImageView imageButton5, DrawableTextView textButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.textButton = textButton;
  }

  @NonNull
  public static LayoutNewVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so adapters registered on it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result stays detached until added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static LayoutNewVideoBottomViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The result is marked nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_new_video_bottom_view, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutNewVideoBottomViewBinding>inflateInternal(inflater, R.layout.layout_new_video_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNewVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form of the call above.
    return ViewDataBinding.<LayoutNewVideoBottomViewBinding>inflateInternal(inflater, R.layout.layout_new_video_bottom_view, null, false, component);
  }

  @Nullable
  @Deprecated
  public static LayoutNewVideoBottomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for this layout id has this type.
    return (LayoutNewVideoBottomViewBinding)bind(component, view, R.layout.layout_new_video_bottom_view);
  }
}
