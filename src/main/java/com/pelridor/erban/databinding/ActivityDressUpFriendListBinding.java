/*
 * Declares typed fields for the dress-up friend list screen and factories that inflate or bind
 * that layout. The fields are a search box, a list, a status container and a toolbar. Every
 * inflate overload ends in inflateInternal with R.layout.activity_dress_up_friend_list, and every
 * bind overload ends in ViewDataBinding.bind with the same ID. DataBindingUtil's default component
 * is used when the caller gives none. The implementation subclass finds the views and passes them
 * to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.StatusLayout;
import com.minevo.mobile.feature.widget.SearchEditText;

public abstract class ActivityDressUpFriendListBinding extends ViewDataBinding {

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final RecyclerView rvBaseList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final AppToolBar toolbar;

  /**
   * The order is by field name, not by layout slot: the implementation passes slots 2, 4, 3 and 1
   * in that order. A new field therefore needs its position matched in both classes.
   */
  protected ActivityDressUpFriendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, RecyclerView rvBaseList,
      StatusLayout statusLayout, AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvBaseList = rvBaseList;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDressUpFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDressUpFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDressUpFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDressUpFriendListBinding>inflateInternal(inflater, R.layout.activity_dress_up_friend_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDressUpFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDressUpFriendListBinding>inflateInternal(inflater, R.layout.activity_dress_up_friend_list, null, false, component);
  }

  @NonNull
  public static ActivityDressUpFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDressUpFriendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDressUpFriendListBinding)bind(component, view, R.layout.activity_dress_up_friend_list);
  }
}
