/*
 * Exposes the room widget layout's DrawableTextView and ImageView as non-null fields. Static
 * factories either inflate layout_room_widget_view or attach to a view already inflated from it.
 * Every factory ends in the base class's inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component unless one is given. A concrete subclass supplies the views
 * through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutRoomWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView drawableTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 0.
   */
  protected LayoutRoomWidgetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView drawableTextView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawableTextView = drawableTextView;
    this.imageView = imageView;
  }

  @NonNull
  public static LayoutRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // A parent is required here and is forwarded with attachToRoot, so the result is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomWidgetViewBinding>inflateInternal(inflater, R.layout.layout_room_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated view is returned detached.
    return ViewDataBinding.<LayoutRoomWidgetViewBinding>inflateInternal(inflater, R.layout.layout_room_widget_view, null, false, component);
  }

  @NonNull
  public static LayoutRoomWidgetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoomWidgetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast, which assumes view
    // came from layout_room_widget_view.
    return (LayoutRoomWidgetViewBinding)bind(component, view, R.layout.layout_room_widget_view);
  }
}
