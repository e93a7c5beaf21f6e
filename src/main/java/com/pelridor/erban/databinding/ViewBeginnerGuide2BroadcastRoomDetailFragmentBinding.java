/*
 * Exposes the ConstraintLayout root and the tips balloon image view of the
 * view_beginner_guide2_broadcast_room_detail_fragment layout as final fields. The factory methods
 * differ only in the parent, attach flag and binding component they forward. All of them hand the
 * same layout id to ViewDataBinding, which returns the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public abstract class ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The _localFieldCount argument tells ViewDataBinding how many observable fields to track; the
   * subclass passes 0.
   */
  protected ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipsBalloonImageView = tipsBalloonImageView;
  }
  public final androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView;


  public static ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The component argument replaces the default one; the overload above just supplies
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide2_broadcast_room_detail_fragment, root, attachToRoot, component);
  }
  
  public static ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the returned
   * root is left detached.
   */
  @Deprecated
  public static ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide2_broadcast_room_detail_fragment, null, false, component);
  }
  
  public static ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Casts the result of ViewDataBinding.bind, which picks the binding type from the layout id
   * given here.
   */
  @Deprecated
  public static ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding bind(View view, Object component) {
    return (ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding)bind(component, view, com.minevo.mobile.R.layout.view_beginner_guide2_broadcast_room_detail_fragment);
  }
  
}
