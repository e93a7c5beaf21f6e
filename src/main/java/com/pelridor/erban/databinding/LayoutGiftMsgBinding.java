/*
 * Wraps the layout_gift_msg layout, holding five text views as final fields. The static factories
 * either inflate that layout or wrap an already inflated view. Each route ends in the data binding
 * library's inflateInternal or bind with the layout id, and the result is cast to this type. A
 * subclass supplies the five views through the protected constructor, and callers then set text on
 * the fields directly.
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

import com.minevo.mobile.R;

public abstract class LayoutGiftMsgBinding extends ViewDataBinding {
  /**
   * The five text fields are declared alphabetically, while the constructor takes them in
   * first-to-fifth order.
   */
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores each view under the matching ordinal name; the subclass decides which located view is
   * which.
   */
  protected LayoutGiftMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @NonNull
  public static LayoutGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated views are added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects layout_gift_msg, so the library builds the binding that matches it.
    return ViewDataBinding.<LayoutGiftMsgBinding>inflateInternal(inflater, R.layout.layout_gift_msg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the returned views detached.
    return ViewDataBinding.<LayoutGiftMsgBinding>inflateInternal(inflater, R.layout.layout_gift_msg, null, false, component);
  }

  public static LayoutGiftMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's base-typed result back to this binding type.
    return (LayoutGiftMsgBinding)bind(component, view, R.layout.layout_gift_msg);
  }
}
