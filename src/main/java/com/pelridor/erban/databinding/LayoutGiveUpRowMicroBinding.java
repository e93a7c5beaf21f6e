/*
 * Wraps the layout_give_up_row_micro layout, which holds a title text, a content text, and cancel
 * and confirm buttons of type DrawableTextView as final fields. The static factories inflate that
 * layout or wrap an already inflated view. Each route ends in the data binding library's
 * inflateInternal or bind with the layout id, and the result is cast to this type. A subclass
 * locates the four views and passes them to the protected constructor.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutGiveUpRowMicroBinding extends ViewDataBinding {
  /**
   * The two buttons are DrawableTextView while the title and content are plain TextView, so casts
   * in a subclass must match these types.
   */
  @NonNull
  public final DrawableTextView cancelButton;

  @NonNull
  public final DrawableTextView confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Takes the views in the order cancel, confirm, title, content and stores each under its field.
   */
  protected LayoutGiveUpRowMicroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView cancelButton, DrawableTextView confirmButton, TextView titleText,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @NonNull
  public static LayoutGiveUpRowMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true, the inflated views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiveUpRowMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects layout_give_up_row_micro, so the library builds the matching binding.
    return ViewDataBinding.<LayoutGiveUpRowMicroBinding>inflateInternal(inflater, R.layout.layout_give_up_row_micro, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiveUpRowMicroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiveUpRowMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller receives detached views,
    // for example to place them in a dialog.
    return ViewDataBinding.<LayoutGiveUpRowMicroBinding>inflateInternal(inflater, R.layout.layout_give_up_row_micro, null, false, component);
  }

  public static LayoutGiveUpRowMicroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiveUpRowMicroBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's base-typed bind result back to this binding type.
    return (LayoutGiveUpRowMicroBinding)bind(component, view, R.layout.layout_give_up_row_micro);
  }
}
