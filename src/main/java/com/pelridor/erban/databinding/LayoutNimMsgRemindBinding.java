/*
 * Gives typed access to the one DrawableTextView of the layout_nim_msg_remind layout, plus the
 * static factories that create or attach that access. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the view and passes it to
 * the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutNimMsgRemindBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView remindText;

  /**
   * The subclass passes in the view it has already located, so the field is set once here and
   * never reassigned.
   */
  protected LayoutNimMsgRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView remindText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindText = remindText;
  }

  @NonNull
  public static LayoutNimMsgRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaving out the component gives the same result as passing
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNimMsgRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNimMsgRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNimMsgRemindBinding>inflateInternal(inflater, R.layout.layout_nim_msg_remind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNimMsgRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that belongs to no ViewGroup.
    return ViewDataBinding.<LayoutNimMsgRemindBinding>inflateInternal(inflater, R.layout.layout_nim_msg_remind, null, false, component);
  }

  public static LayoutNimMsgRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNimMsgRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by the layout id, so this cast assumes the view was inflated
    // from layout_nim_msg_remind.
    return (LayoutNimMsgRemindBinding)bind(component, view, R.layout.layout_nim_msg_remind);
  }
}
