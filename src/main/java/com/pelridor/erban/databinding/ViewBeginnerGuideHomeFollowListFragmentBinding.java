/*
 * Provides the FrameLayout root and the tips balloon image view of the
 * view_beginner_guide_home_follow_list_fragment layout as public final fields. Callers inflate the
 * layout or bind an existing root through the static methods. These pass this layout id and an
 * optional binding component to ViewDataBinding and return the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public abstract class ViewBeginnerGuideHomeFollowListFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout rootLayout;

  /**
   * The fields are final and assigned only here, so they point at the same views for the binding's
   * whole life.
   */
  protected ViewBeginnerGuideHomeFollowListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout rootLayout, androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipsBalloonImageView = tipsBalloonImageView;
  }
  public final androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView;


  /**
   * attachToRoot true adds the new tree under root; false leaves it detached but still sized by
   * root's layout params.
   */
  public static ViewBeginnerGuideHomeFollowListFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuideHomeFollowListFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuideHomeFollowListFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide_home_follow_list_fragment, root, attachToRoot, component);
  }
  
  /**
   * No parent is given, so the root's XML layout attributes are ignored until the view is added to
   * a container.
   */
  public static ViewBeginnerGuideHomeFollowListFragmentBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuideHomeFollowListFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuideHomeFollowListFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide_home_follow_list_fragment, null, false, component);
  }
  
  public static ViewBeginnerGuideHomeFollowListFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuideHomeFollowListFragmentBinding bind(View view, Object component) {
    return (ViewBeginnerGuideHomeFollowListFragmentBinding)bind(component, view, com.minevo.mobile.R.layout.view_beginner_guide_home_follow_list_fragment);
  }
  
}
