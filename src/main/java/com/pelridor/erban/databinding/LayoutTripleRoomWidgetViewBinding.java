/*
 * Exposes the triple room widget layout's DrawableTextView and ImageView as non-null fields. Its
 * static factories either inflate layout_triple_room_widget_view or bind a view already inflated
 * from it. All go through the base class with DataBindingUtil's default component unless one is
 * supplied. The deprecated overloads that take a component do the work, and the others delegate to
 * them.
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

public abstract class LayoutTripleRoomWidgetViewBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView drawableTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * A subclass must pass drawableTextView before imageView; both come from the mapped slots.
   */
  protected LayoutTripleRoomWidgetViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView drawableTextView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawableTextView = drawableTextView;
    this.imageView = imageView;
  }

  @NonNull
  public static LayoutTripleRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; root is required, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTripleRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTripleRoomWidgetViewBinding>inflateInternal(inflater, R.layout.layout_triple_room_widget_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTripleRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTripleRoomWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<LayoutTripleRoomWidgetViewBinding>inflateInternal(inflater, R.layout.layout_triple_room_widget_view, null, false, component);
  }

  @NonNull
  public static LayoutTripleRoomWidgetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTripleRoomWidgetViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTripleRoomWidgetViewBinding)bind(component, view, R.layout.layout_triple_room_widget_view);
  }
}
