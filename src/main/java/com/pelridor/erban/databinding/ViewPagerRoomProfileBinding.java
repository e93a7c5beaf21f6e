/*
 * Exposes the views of view_pager_room_profile: a content container, a RecyclerView, a
 * SmartRefreshLayout, a StatusLayout and an empty-state text. Callers obtain it only through the
 * static methods. The short forms supply DataBindingUtil's default component and forward to the
 * deprecated forms. Those forms either inflate R.layout.view_pager_room_profile via
 * inflateInternal or bind a view already inflated from it. The protected constructor stores the
 * views a concrete subclass finds.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.StatusLayout;

public abstract class ViewPagerRoomProfileBinding extends ViewDataBinding {
  public final FrameLayout contentContainer;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout swipeRefreshLayout;

  public final StatusLayout statusLayout;

  public final AppCompatTextView emptyTipText;

  /**
   * Arguments are stored as given, so the argument order, not the layout, decides which view lands
   * in which field.
   */
  protected ViewPagerRoomProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, RecyclerView recyclerView,
      SmartRefreshLayout swipeRefreshLayout, StatusLayout statusLayout,
      AppCompatTextView emptyTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.statusLayout = statusLayout;
    this.emptyTipText = emptyTipText;
  }

  public static ViewPagerRoomProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPagerRoomProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPagerRoomProfileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerRoomProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewPagerRoomProfileBinding>inflateInternal(inflater, R.layout.view_pager_room_profile, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewPagerRoomProfileBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false give a detached view with no layout parameters from a parent.
    return ViewDataBinding.<ViewPagerRoomProfileBinding>inflateInternal(inflater, R.layout.view_pager_room_profile, null, false, component);
  }

  @Deprecated
  public static ViewPagerRoomProfileBinding bind(View view, Object component) {
    // Reuses an existing view instead of inflating one; the view must come from this layout for
    // the cast to hold.
    return (ViewPagerRoomProfileBinding)bind(component, view, R.layout.view_pager_room_profile);
  }
}
