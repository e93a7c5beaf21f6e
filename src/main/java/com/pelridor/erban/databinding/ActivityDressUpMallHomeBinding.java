/*
 * Holds typed references to three views of the dress-up mall home layout: an image view, a
 * RecyclerView and the toolbar. It gives static inflate and bind entry points for
 * R.layout.activity_dress_up_mall_home. Calls without a component fall through to the deprecated
 * overloads, using DataBindingUtil.getDefaultComponent(). The subclass assigns the fields from its
 * mapped view array.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityDressUpMallHomeBinding extends ViewDataBinding {
  /**
   * Holds the view with layout id appCompatImageView2, which the subclass takes from slot 1.
   */
  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public final AppToolBar toolbar;

  protected ActivityDressUpMallHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RecyclerView recyclerView,
      AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static ActivityDressUpMallHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // parent and attachToParent follow LayoutInflater rules. A null parent with false returns a
    // detached root.
    return ViewDataBinding.<ActivityDressUpMallHomeBinding>inflateInternal(inflater, R.layout.activity_dress_up_mall_home, parent, attachToParent, component);
  }

  public static ActivityDressUpMallHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDressUpMallHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDressUpMallHomeBinding bind(View view) {
    // Routes to the component overload, which casts the result of the base bind for this layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDressUpMallHomeBinding bind(View view, Object component) {
    return (ActivityDressUpMallHomeBinding)bind(component, view, R.layout.activity_dress_up_mall_home);
  }

  @Deprecated
  public static ActivityDressUpMallHomeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityDressUpMallHomeBinding>inflateInternal(inflater, R.layout.activity_dress_up_mall_home, null, false, component);
  }
}
