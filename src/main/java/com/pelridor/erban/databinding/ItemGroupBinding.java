/*
 * Gives typed access to item_group's root FrameLayout and its income and time TextViews, which the
 * constructor stores once. The overloads without a component take the default component from
 * DataBindingUtil. They forward to deprecated overloads that pass R.layout.item_group to the
 * ViewDataBinding helpers and cast the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemGroupBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  public final TextView incomeTextView;

  public final TextView timeTextView;

  /**
   * Subclasses pass the frame, income and time views in that order, after the values the base
   * class keeps.
   */
  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView incomeTextView, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.incomeTextView = incomeTextView;
    this.timeTextView = timeTextView;
  }

  public static ItemGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupBinding bind(View view, Object component) {
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }

  @Deprecated
  public static ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the tree to root, and false uses root only for layout parameters, as
    // LayoutInflater does.
    return (ItemGroupBinding)inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
  }

  public static ItemGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupBinding inflate(LayoutInflater inflater, Object component) {
    // The tree comes back detached from any parent.
    return (ItemGroupBinding)inflateInternal(inflater, R.layout.item_group, null, false, component);
  }
}
