/*
 * Gives typed access to the title and content EditText views and the AppToolBar of the
 * room_topic_edit layout, plus static bind and inflate helpers. Each overload without a component
 * adds DataBindingUtil's default component and forwards to a deprecated overload, which calls
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout's ID. The three final
 * fields are set only through the protected constructor, and RoomTopicEditBindingImpl passes it
 * the views it finds by ID.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class RoomTopicEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final AppToolBar toolbar;

  /**
   * The argument order is content, title, toolbar, so the caller must pass views in that order
   * rather than in layout order.
   */
  protected RoomTopicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, EditText titleEdit, AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.titleEdit = titleEdit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RoomTopicEditBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomTopicEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomTopicEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The library expects view to be the root of a room_topic_edit tree; its result is cast here.
    return (RoomTopicEditBinding) ViewDataBinding.<RoomTopicEditBinding>bind(component, view, R.layout.room_topic_edit);
  }

  @Deprecated
  public static RoomTopicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches the inflated root only when attachToParent is true; parent may be null here.
    return ViewDataBinding.<RoomTopicEditBinding>inflateInternal(inflater, R.layout.room_topic_edit, parent, attachToParent, component);
  }

  @NonNull
  public static RoomTopicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomTopicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the root for the caller to place.
    return ViewDataBinding.<RoomTopicEditBinding>inflateInternal(inflater, R.layout.room_topic_edit, null, false, component);
  }
}
