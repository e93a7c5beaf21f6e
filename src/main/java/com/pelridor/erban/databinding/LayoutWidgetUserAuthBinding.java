/*
 * Declares the typed handle for the user-auth widget layout, exposing its title and description
 * text views as final fields set once in the constructor. The static bind and inflate overloads
 * all route into ViewDataBinding, either binding an existing view tree against
 * R.layout.layout_widget_user_auth or inflating that layout. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), and a subclass supplies the actual view
 * lookup.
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

public abstract class LayoutWidgetUserAuthBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView authDescView;
  @NonNull
  public final TextView authTitleView;

  protected LayoutWidgetUserAuthBinding(Object bindingComponent, View root, int localFieldCount,
      TextView authDescView, TextView authTitleView) {
    super(bindingComponent, root, localFieldCount);
    this.authDescView = authDescView;
    this.authTitleView = authTitleView;
  }

  @NonNull
  public static LayoutWidgetUserAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWidgetUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type; the layout id is what lets the library pick the
    // matching implementation for the view.
    return (LayoutWidgetUserAuthBinding) ViewDataBinding.bind(component, view, R.layout.layout_widget_user_auth);
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; a parent can still be given with
    // false so the root's layout params come from it.
    return ViewDataBinding.<LayoutWidgetUserAuthBinding>inflateInternal(inflater, R.layout.layout_widget_user_auth, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutWidgetUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutWidgetUserAuthBinding>inflateInternal(inflater, R.layout.layout_widget_user_auth, null, false, component);
  }
}
