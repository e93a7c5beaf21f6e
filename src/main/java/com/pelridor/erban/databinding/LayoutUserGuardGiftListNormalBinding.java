/*
 * Gives typed access to the image and count views of layout_user_guard_gift_list_normal, using the
 * same fields and factories as the guard variant but a different layout id. The static inflate and
 * bind methods all end in ViewDataBinding helpers given that id. A concrete subclass sets the two
 * final fields from the inflated view tree during construction.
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

public abstract class LayoutUserGuardGiftListNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final DrawableTextView giftCount;

  protected LayoutUserGuardGiftListNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView giftImage, DrawableTextView giftCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftCount = giftCount;
  }

  @NonNull
  public static LayoutUserGuardGiftListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; the view joins root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserGuardGiftListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserGuardGiftListNormalBinding>inflateInternal(inflater, R.layout.layout_user_guard_gift_list_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserGuardGiftListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent ViewGroup, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserGuardGiftListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserGuardGiftListNormalBinding>inflateInternal(inflater, R.layout.layout_user_guard_gift_list_normal, null, false, component);
  }

  public static LayoutUserGuardGiftListNormalBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of layout_user_guard_gift_list_normal.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserGuardGiftListNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutUserGuardGiftListNormalBinding)bind(component, view, R.layout.layout_user_guard_gift_list_normal);
  }
}
