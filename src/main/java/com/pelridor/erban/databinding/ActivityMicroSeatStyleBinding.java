/*
 * Typed handle on the activity_micro_seat_style layout: a toolbar, a confirm button, a preview
 * image and a RecyclerView, kept as final public fields. Each static factory passes
 * R.layout.activity_micro_seat_style to ViewDataBinding.bind or inflateInternal and casts what
 * comes back. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityMicroSeatStyleBinding extends ViewDataBinding {
  public final AppToolBar appToolBar;

  public final AppCompatButton confirmButton;

  public final AppCompatImageView previewImage;

  public final RecyclerView recyclerView;

  /**
   * Parameters follow field order, while the subclass slots run toolbar 1, preview 2, recycler 3,
   * confirm 4. The subclass therefore passes slot 4 second and slot 2 third.
   */
  protected ActivityMicroSeatStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolBar appToolBar, AppCompatButton confirmButton,
      AppCompatImageView previewImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.confirmButton = confirmButton;
    this.previewImage = previewImage;
    this.recyclerView = recyclerView;
  }

  public static ActivityMicroSeatStyleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only provides layout
   * parameters.
   */
  public static ActivityMicroSeatStyleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicroSeatStyleBinding bind(View view, Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityMicroSeatStyleBinding)bind(component, view, R.layout.activity_micro_seat_style);
  }

  @Deprecated
  public static ActivityMicroSeatStyleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityMicroSeatStyleBinding)inflateInternal(inflater, R.layout.activity_micro_seat_style, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: nothing is attached and no container layout parameters apply.
   */
  public static ActivityMicroSeatStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicroSeatStyleBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityMicroSeatStyleBinding)inflateInternal(inflater, R.layout.activity_micro_seat_style, null, false, component);
  }
}
