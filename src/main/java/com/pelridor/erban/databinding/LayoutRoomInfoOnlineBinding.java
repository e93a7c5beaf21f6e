/*
 * Exposes the four views of layout_room_info_online: an avatar image, a status icon and two text
 * views. An instance comes either from inflating the layout through an inflate overload or from
 * bind on a view already inflated from it. Each path looks up the binding registered for this
 * layout id and casts it to this type. The overloads without a component argument delegate to the
 * deprecated ones, passing the default binding component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutRoomInfoOnlineBinding extends ViewDataBinding {
   public final ImageView avatarImage;
   public final AppCompatImageView statusIcon;
   public final TextView nameText;
   public final TextView countText;

   /**
    * Views arrive already resolved from the subclass and are stored once; the base constructor
    * must run first to record the component, root and localFieldCount.
    */
   protected LayoutRoomInfoOnlineBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, AppCompatImageView statusIcon, TextView nameText, TextView countText) {
      super(bindingComponent, root, localFieldCount);
      this.avatarImage = avatarImage;
      this.statusIcon = statusIcon;
      this.nameText = nameText;
      this.countText = countText;
   }

   /**
    * With attachToRoot false, root only supplies layout parameters and the returned root view is
    * not yet in the hierarchy.
    */
   public static LayoutRoomInfoOnlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflation is keyed by the layout id, and the cast requires that id to map to this binding
    * type.
    */
   @Deprecated
   public static LayoutRoomInfoOnlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (LayoutRoomInfoOnlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_info_online, root, attachToRoot, component);
   }

   /**
    * Passes no parent, so the caller decides where the root view goes and which layout parameters
    * it gets.
    */
   public static LayoutRoomInfoOnlineBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutRoomInfoOnlineBinding inflate(LayoutInflater inflater, Object component) {
      return (LayoutRoomInfoOnlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_info_online, null, false, component);
   }

   /**
    * Uses the default component to attach to existing views rather than creating new ones.
    */
   public static LayoutRoomInfoOnlineBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast holds only when the view was inflated from layout_room_info_online.
    */
   @Deprecated
   public static LayoutRoomInfoOnlineBinding bind(View view, Object component) {
      return (LayoutRoomInfoOnlineBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_info_online);
   }
}
