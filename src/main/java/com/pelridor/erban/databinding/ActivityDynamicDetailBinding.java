/*
 * Holds typed references to six views of the dynamic detail layout: the toolbar, a refresh layout
 * that wraps a list, and an input row with a text field and a publish button. Its static methods
 * inflate R.layout.activity_dynamic_detail or bind an existing view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() down to the deprecated forms, which call
 * ViewDataBinding directly.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  public final DrawableTextView btnPublishComment;

  public final EditText etContent;

  public final LinearLayout llInput;

  public final RecyclerView rvBaseList;

  public final SwipeRefreshLayout srlBaseRefresh;

  public final AppToolBar toolbar;

  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView btnPublishComment, EditText etContent, LinearLayout llInput,
      RecyclerView rvBaseList, SwipeRefreshLayout srlBaseRefresh, AppToolBar toolbar) {
    // The subclass passes a local field count of 0, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublishComment = btnPublishComment;
    this.etContent = etContent;
    this.llInput = llInput;
    this.rvBaseList = rvBaseList;
    this.srlBaseRefresh = srlBaseRefresh;
    this.toolbar = toolbar;
  }

  @Deprecated
  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // If attachToParent is true, the root is added to parent; if false, parent only provides
    // layout params.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, parent, attachToParent, component);
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater) {
    // Leads to inflateInternal with a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(View view, Object component) {
    // The cast assumes the base bind returns a binding created for this layout id.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }

  @Deprecated
  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }
}
