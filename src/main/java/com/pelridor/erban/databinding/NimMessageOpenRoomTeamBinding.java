/*
 * Abstract binding for the nim_message_open_room_team layout, exposing an ImageView ivTag and a
 * TextView tvTitle. Its static bind and inflate overloads come in two tiers: the plain ones supply
 * DataBindingUtil's default component and forward to deprecated ones that take the component
 * explicitly. Those deprecated overloads call ViewDataBinding's bind or inflateInternal with this
 * layout id and cast the returned binding to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class NimMessageOpenRoomTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two views the subclass pulled from its binding array; both are declared NonNull, so
   * the layout must contain them.
   */
  protected NimMessageOpenRoomTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NimMessageOpenRoomTeamBinding bind(@NonNull View view) {
    // Expects the root view of this layout; the default component is null unless one has been
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMessageOpenRoomTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMessageOpenRoomTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimMessageOpenRoomTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimMessageOpenRoomTeamBinding)bind(component, view, R.layout.nim_message_open_room_team);
  }

  @NonNull
  @Deprecated
  public static NimMessageOpenRoomTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only for layout parameters and the view is
    // returned detached.
    return (NimMessageOpenRoomTeamBinding)inflateInternal(inflater, R.layout.nim_message_open_room_team, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NimMessageOpenRoomTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return (NimMessageOpenRoomTeamBinding)inflateInternal(inflater, R.layout.nim_message_open_room_team, null, false, component);
  }
}
