/*
 * Gives access to the views of the list_item_room_normal layout through public final fields, set
 * once in the protected constructor, and offers inflate and bind factories. The overloads that
 * take no component fetch DataBindingUtil's default component and delegate to the deprecated
 * variants. Those pass the layout id to ViewDataBinding.inflateInternal or bind. The root view has
 * no field here; the subclass keeps it.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ListItemRoomNormalBinding extends ViewDataBinding {
  
  public final ImageView avatar;
  
  public final TextView nick;
  
  /**
   * Filled by ListItemRoomNormalBindingImpl from the view with id remove_opration, slot 2.
   */
  public final DrawableTextView removeOperation;
  
  public final TextView time;
  
  /**
   * Comes from slot 4 (id u_id); time, declared just above, comes from slot 5.
   */
  public final TextView uId;
  
  protected ListItemRoomNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nick, DrawableTextView removeOperation, TextView time,
      TextView uId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nick = nick;
    this.removeOperation = removeOperation;
    this.time = time;
    this.uId = uId;
  }
  
  @NonNull
  public static ListItemRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ListItemRoomNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRoomNormalBinding>inflateInternal(inflater, R.layout.list_item_room_normal, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ListItemRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters from a container are applied and the view
    // is returned unattached.
    return ViewDataBinding.<ListItemRoomNormalBinding>inflateInternal(inflater, R.layout.list_item_room_normal, null, false, component);
  }
  
  public static ListItemRoomNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ListItemRoomNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRoomNormalBinding)bind(component, view, R.layout.list_item_room_normal);
  }
}
