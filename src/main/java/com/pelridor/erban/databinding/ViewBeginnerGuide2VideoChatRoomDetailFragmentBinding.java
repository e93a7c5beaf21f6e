/*
 * Binds the view_beginner_guide2_video_chat_room_detail_fragment layout, exposing its
 * ConstraintLayout root plus tipsBalloonImageView and tipsSendGiftImageView. The static inflate
 * and bind overloads all funnel into ViewDataBinding with this layout id. They return the concrete
 * subclass, whose constructor fills the three fields.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public abstract class ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Argument order must match the subclass call: root, then balloon image, then send-gift image,
   * each taken from its own slot of the bindings array.
   */
  protected ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView, androidx.appcompat.widget.AppCompatImageView tipsSendGiftImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipsBalloonImageView = tipsBalloonImageView;
    this.tipsSendGiftImageView = tipsSendGiftImageView;
  }
  public final androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView;
  public final androidx.appcompat.widget.AppCompatImageView tipsSendGiftImageView;


  /**
   * Non-deprecated entry for inflating into a parent; it fills in the default binding component
   * and defers to the four-argument form.
   */
  public static ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide2_video_chat_room_detail_fragment, root, attachToRoot, component);
  }
  
  public static ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflates without a parent, so the root is returned unattached and its XML layout attributes
   * are not applied.
   */
  @Deprecated
  public static ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide2_video_chat_room_detail_fragment, null, false, component);
  }
  
  /**
   * For a view already inflated from this layout; the binding component defaults as in inflate.
   */
  public static ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding bind(View view, Object component) {
    return (ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding)bind(component, view, com.minevo.mobile.R.layout.view_beginner_guide2_video_chat_room_detail_fragment);
  }
  
}
