/*
 * Exposes the two views of layout_room_online: a RecyclerView and a text view. A caller either
 * inflates the layout through an inflate overload or attaches to existing views through bind. Each
 * resolves the binding for this layout id and casts it to this type. The overloads without a
 * component use the default binding component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class LayoutRoomOnlineBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final TextView onlineCountText;

   /**
    * The subclass passes both views already resolved; they are stored once and never reassigned.
    */
   protected LayoutRoomOnlineBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView onlineCountText) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.onlineCountText = onlineCountText;
   }

   /**
    * Inflates under root; attachToRoot false leaves the new views detached but sized with root's
    * layout parameters.
    */
   public static LayoutRoomOnlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast depends on layout_room_online resolving to this binding type.
    */
   @Deprecated
   public static LayoutRoomOnlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (LayoutRoomOnlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_online, root, attachToRoot, component);
   }

   /**
    * No parent is given, so attaching the returned root view is left to the caller.
    */
   public static LayoutRoomOnlineBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutRoomOnlineBinding inflate(LayoutInflater inflater, Object component) {
      return (LayoutRoomOnlineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_online, null, false, component);
   }

   /**
    * Attaches to views already inflated from this layout with the default component.
    */
   public static LayoutRoomOnlineBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Looks the binding up by layout id and casts it; a view from another layout breaks that cast.
    */
   @Deprecated
   public static LayoutRoomOnlineBinding bind(View view, Object component) {
      return (LayoutRoomOnlineBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_online);
   }
}
