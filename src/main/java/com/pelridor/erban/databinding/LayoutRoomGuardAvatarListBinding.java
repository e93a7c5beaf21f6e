/*
 * Exposes the single RecyclerView of R.layout.layout_room_guard_avatar_list and the static bind
 * and inflate methods that produce this binding. Each plain overload resolves DataBindingUtil's
 * default component and forwards to a deprecated overload that takes an Object component. That
 * overload calls ViewDataBinding with this layout's id and casts the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class LayoutRoomGuardAvatarListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from whatever the subclass passes; callers set its adapter and
   * layout manager themselves.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The superclass records the component, root and observed field count before the RecyclerView
   * handle is stored.
   */
  protected LayoutRoomGuardAvatarListBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutRoomGuardAvatarListBinding bind(@NonNull View view) {
    // The default component may be null if none was ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRoomGuardAvatarListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRoomGuardAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutRoomGuardAvatarListBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
    // Expects a view inflated from R.layout.layout_room_guard_avatar_list; the cast relies on
    // that.
    return (LayoutRoomGuardAvatarListBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_guard_avatar_list);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutRoomGuardAvatarListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through ViewDataBinding.inflateInternal and casts the binding it
    // returns.
    return (LayoutRoomGuardAvatarListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_guard_avatar_list, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutRoomGuardAvatarListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
    // Same as the full inflate with a null root and attachToRoot set to false.
    return (LayoutRoomGuardAvatarListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_guard_avatar_list, null, false, component);
  }
}
