/*
 * Gives typed access to the two views of the view_beginner_guide1_broadcast_room_detail_fragment
 * layout: a FrameLayout root and an image view. Each static inflate or bind method passes this
 * layout's id to ViewDataBinding, which builds the views or wraps existing ones. It returns the
 * concrete subclass with both final fields set.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public abstract class ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout rootFrame;

  /**
   * Called only through the subclass, which takes both views from the array that mapBindings
   * filled, so the fields are set once here.
   */
  protected ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout rootFrame, androidx.appcompat.widget.AppCompatImageView guideImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.guideImage = guideImage;
  }
  public final androidx.appcompat.widget.AppCompatImageView guideImage;


  /**
   * Uses the default binding component. With attachToRoot false the new root is not added to root,
   * which then only supplies layout params.
   */
  public static ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide1_broadcast_room_detail_fragment, root, attachToRoot, component);
  }
  
  /**
   * Passes no parent and never attaches, so the root element's layout attributes are dropped until
   * the caller adds the view somewhere.
   */
  public static ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide1_broadcast_room_detail_fragment, null, false, component);
  }
  
  public static ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding bind(View view, Object component) {
    return (ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding)bind(component, view, com.minevo.mobile.R.layout.view_beginner_guide1_broadcast_room_detail_fragment);
  }
  
}
