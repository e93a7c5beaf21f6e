/*
 * Holds typed handles to the two views of the fragment_network_error layout, an error text and an
 * icon, and the static factories that produce the binding. Views arrive through the constructor
 * already resolved and are kept in final fields. The bind and inflate overloads without a
 * component add DataBindingUtil's default component and delegate to the deprecated overloads that
 * accept one, which call bind or inflateInternal with R.layout.fragment_network_error.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentNetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ImageView netErrorIconImageView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected FragmentNetworkErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorTextView, ImageView netErrorIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.netErrorIconImageView = netErrorIconImageView;
  }

  @NonNull
  public static FragmentNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the concrete object comes from the layout's registered
    // implementation.
    return (FragmentNetworkErrorBinding)bind(component, view, R.layout.fragment_network_error);
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNetworkErrorBinding)inflateInternal(inflater, R.layout.fragment_network_error, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the returned root detached for the caller to place.
    return (FragmentNetworkErrorBinding)inflateInternal(inflater, R.layout.fragment_network_error, null, false, component);
  }
}
