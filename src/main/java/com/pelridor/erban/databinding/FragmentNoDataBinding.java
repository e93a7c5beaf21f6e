/*
 * Holds typed handles to the fragment_no_data layout's container, image and text views, plus the
 * static bind and inflate entry points for it. The subclass constructor passes each view in
 * already resolved and it is kept in a final field. Overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated versions, which call bind or
 * inflateInternal with R.layout.fragment_no_data.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentNoDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the three views are
   * stored in the order given.
   */
  protected FragmentNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, AppCompatImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentNoDataBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument bind below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view and R.layout.fragment_no_data, then casts it to this type.
    return (FragmentNoDataBinding)bind(component, view, R.layout.fragment_no_data);
  }

  @NonNull
  @Deprecated
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNoDataBinding)inflateInternal(inflater, R.layout.fragment_no_data, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached until the caller
    // adds it.
    return (FragmentNoDataBinding)inflateInternal(inflater, R.layout.fragment_no_data, null, false, component);
  }
}
