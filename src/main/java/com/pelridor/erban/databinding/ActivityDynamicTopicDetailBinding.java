/*
 * Holds typed references to eleven views of the dynamic topic detail layout. These include a
 * coordinator with an app bar and collapsing toolbar, a header view, a container, an indicator, a
 * refresh layout, a pager and two toolbars. The static methods inflate
 * R.layout.activity_dynamic_topic_detail or bind a view that already exists. Each call without a
 * component passes DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding. A subclass supplies the views through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.NestedScrollSwipeRefreshLayout;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.dynamic.widget.ContainerRelativeLayout;
import com.minevo.mobile.feature.dynamic.widget.DynamicTopicHeaderView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDynamicTopicDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final CollapsingToolbarLayout ctlRoot;

  public final ContainerRelativeLayout flContainer;

  public final DynamicTopicHeaderView headerView;

  public final AppCompatTextView tvTitle;

  /**
   * Despite its name, this field is typed as MagicIndicator, not as a text view.
   */
  public final MagicIndicator tvTopicTitle;

  public final NestedScrollSwipeRefreshLayout srlBase;

  /**
   * Two toolbar fields exist: toolbar is an androidx Toolbar, and toolbarLayout is an AppToolBar.
   */
  public final Toolbar toolbar;

  public final AppToolBar toolbarLayout;

  public final ViewPager2 viewPager;

  /**
   * Stores each passed view unchanged; the component, root and field count go straight to
   * ViewDataBinding.
   */
  protected ActivityDynamicTopicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      CollapsingToolbarLayout ctlRoot, ContainerRelativeLayout flContainer,
      DynamicTopicHeaderView headerView, AppCompatTextView tvTitle,
      MagicIndicator tvTopicTitle, NestedScrollSwipeRefreshLayout srlBase, Toolbar toolbar,
      AppToolBar toolbarLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ctlRoot = ctlRoot;
    this.flContainer = flContainer;
    this.headerView = headerView;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.srlBase = srlBase;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static ActivityDynamicTopicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the root joins parent; with false, parent only supplies layout
    // params.
    return ViewDataBinding.<ActivityDynamicTopicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_topic_detail, parent, attachToParent, component);
  }

  public static ActivityDynamicTopicDetailBinding inflate(LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicTopicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicTopicDetailBinding bind(View view) {
    // Goes through the component overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicTopicDetailBinding bind(View view,
      Object component) {
    // Casts the base bind result for this layout id to the topic detail binding type.
    return (ActivityDynamicTopicDetailBinding)bind(component, view, R.layout.activity_dynamic_topic_detail);
  }

  @Deprecated
  public static ActivityDynamicTopicDetailBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityDynamicTopicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_topic_detail, null, false, component);
  }
}
