/*
 * Gives typed access to six views of layout_video_bottom_view: a left, a right and a more icon, a
 * message count text, a room message mark image and a RelativeLayout container. Static factories
 * inflate that layout or wrap an existing view from it, and each one ends in a ViewDataBinding
 * helper with the layout id. A concrete subclass assigns all six final fields while it is
 * constructed.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutVideoBottomViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the bindings array.
   */
  @NonNull
  public final AppCompatImageView leftIconImage;

  @NonNull
  public final AppCompatImageView rightIconImage;

  /**
   * DrawableTextView held in slot 0, the first slot the concrete subclass maps.
   */
  @NonNull
  public final DrawableTextView messageCountText;

  /**
   * The only view here mapped by id, iv_room_msg_mark; the other five are matched by tag.
   */
  @NonNull
  public final AppCompatImageView roomMsgMarkImage;

  /**
   * Held in slot 1 of the bindings array.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final AppCompatImageView moreIconImage;

  protected LayoutVideoBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIconImage, AppCompatImageView rightIconImage,
      DrawableTextView messageCountText, AppCompatImageView roomMsgMarkImage,
      RelativeLayout bottomContainer, AppCompatImageView moreIconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIconImage = leftIconImage;
    this.rightIconImage = rightIconImage;
    this.messageCountText = messageCountText;
    this.roomMsgMarkImage = roomMsgMarkImage;
    this.bottomContainer = bottomContainer;
    this.moreIconImage = moreIconImage;
  }

  @NonNull
  public static LayoutVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoBottomViewBinding>inflateInternal(inflater, R.layout.layout_video_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoBottomViewBinding>inflateInternal(inflater, R.layout.layout_video_bottom_view, null, false, component);
  }

  public static LayoutVideoBottomViewBinding bind(@NonNull View view) {
    // The view must be a root of layout_video_bottom_view; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVideoBottomViewBinding)bind(component, view, R.layout.layout_video_bottom_view);
  }
}
