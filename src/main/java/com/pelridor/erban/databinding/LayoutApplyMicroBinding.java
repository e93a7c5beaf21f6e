/*
 * Holds typed references to the two text views of the layout_apply_micro layout and offers static
 * ways to obtain one. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads wrap a view tree that is already inflated; either way a
 * concrete subclass finds the views and hands them to the constructor.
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

public abstract class LayoutApplyMicroBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvConsume;

  /**
   * Receives views the subclass has already located and only stores them, so the fields stay fixed
   * for the binding's lifetime.
   */
  protected LayoutApplyMicroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvApply, TextView tvConsume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApply = tvApply;
    this.tvConsume = tvConsume;
  }

  @NonNull
  public static LayoutApplyMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload below, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutApplyMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutApplyMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutApplyMicroBinding>inflateInternal(inflater, R.layout.layout_apply_micro, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutApplyMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutApplyMicroBinding>inflateInternal(inflater, R.layout.layout_apply_micro, null, false, component);
  }

  public static LayoutApplyMicroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutApplyMicroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // holds only when that class extends LayoutApplyMicroBinding.
    return (LayoutApplyMicroBinding)bind(component, view, R.layout.layout_apply_micro);
  }
}
