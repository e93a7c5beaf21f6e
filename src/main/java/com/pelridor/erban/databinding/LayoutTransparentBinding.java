/*
 * Wraps the transparent layout and exposes its one LinearLayout as a non-null field. The static
 * inflate and bind overloads all pass layout_transparent to the base class, defaulting to
 * DataBindingUtil's component. A concrete subclass supplies the LinearLayout through the protected
 * constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutTransparentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The subclass passes 0 as _localFieldCount, so no observable fields are tracked.
   */
  protected LayoutTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null here; whether the view is added to it depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransparentBinding>inflateInternal(inflater, R.layout.layout_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<LayoutTransparentBinding>inflateInternal(inflater, R.layout.layout_transparent, null, false, component);
  }

  @NonNull
  public static LayoutTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_transparent.
    return (LayoutTransparentBinding)bind(component, view, R.layout.layout_transparent);
  }
}
