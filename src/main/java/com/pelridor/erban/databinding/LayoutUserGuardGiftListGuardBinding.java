/*
 * Gives typed access to the image and count views of the layout_user_guard_gift_list_guard layout,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory funnels into a ViewDataBinding helper with the same layout id. A concrete
 * subclass fills the two final fields from the view tree while it is constructed, so they are set
 * before any caller sees the binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutUserGuardGiftListGuardBinding extends ViewDataBinding {
  /**
   * Image view that the concrete subclass maps from the id iv_gift_img.
   */
  @NonNull
  public final ImageView giftImage;

  /**
   * Count text, a DrawableTextView, mapped from the id tv_gift_count.
   */
  @NonNull
  public final DrawableTextView giftCount;

  protected LayoutUserGuardGiftListGuardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView giftImage, DrawableTextView giftCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftCount = giftCount;
  }

  @NonNull
  public static LayoutUserGuardGiftListGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root provides the layout parameters, and the new view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserGuardGiftListGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserGuardGiftListGuardBinding>inflateInternal(inflater, R.layout.layout_user_guard_gift_list_guard, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserGuardGiftListGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserGuardGiftListGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserGuardGiftListGuardBinding>inflateInternal(inflater, R.layout.layout_user_guard_gift_list_guard, null, false, component);
  }

  public static LayoutUserGuardGiftListGuardBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the generic result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserGuardGiftListGuardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutUserGuardGiftListGuardBinding)bind(component, view, R.layout.layout_user_guard_gift_list_guard);
  }
}
