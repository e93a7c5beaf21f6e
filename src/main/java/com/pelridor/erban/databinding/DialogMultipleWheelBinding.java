/*
 * Gives typed, final references to the title, cancel, confirm and current-city text views and the
 * WheelPicker of the dialog_multiple_wheel layout. The inflate methods build a new view tree from
 * that layout, and bind wraps a tree already built from it. Both paths end in ViewDataBinding,
 * which returns the concrete subclass for that layout id. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.minevo.mobile.R;

public abstract class DialogMultipleWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView currentCityText;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final WheelPicker wheelPicker;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses must pass the views in the order title, cancel, current city, confirm, picker; the
   * first view is stored in titleView.
   */
  protected DialogMultipleWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView cancelText, TextView currentCityText, TextView enterText,
      WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.currentCityText = currentCityText;
    this.enterText = enterText;
    this.titleView = title;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static DialogMultipleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMultipleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultipleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMultipleWheelBinding>inflateInternal(inflater, R.layout.dialog_multiple_wheel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMultipleWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMultipleWheelBinding>inflateInternal(inflater, R.layout.dialog_multiple_wheel, null, false, component);
  }

  public static DialogMultipleWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultipleWheelBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMultipleWheelBinding)bind(component, view, R.layout.dialog_multiple_wheel);
  }
}
