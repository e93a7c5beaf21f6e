/*
 * Wraps the layout_room_marquee_view layout, whose only exposed view is a MarqueeView. An instance
 * comes from an inflate overload that builds the layout, or from bind on existing views. Each path
 * resolves the binding registered for this layout id and casts it to this type, and the
 * one-argument forms fill in the default binding component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.MarqueeView;

public abstract class LayoutRoomMarqueeViewBinding extends ViewDataBinding {
   public final MarqueeView marqueeView;

   /**
    * The base constructor records component, root and localFieldCount before the single view is
    * stored.
    */
   protected LayoutRoomMarqueeViewBinding(Object bindingComponent, View root, int localFieldCount, MarqueeView marqueeView) {
      super(bindingComponent, root, localFieldCount);
      this.marqueeView = marqueeView;
   }

   /**
    * attachToRoot decides whether the inflated views join root or only borrow its layout
    * parameters.
    */
   public static LayoutRoomMarqueeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Relies on the layout id mapping to this binding class, since the returned binding is cast to
    * it.
    */
   @Deprecated
   public static LayoutRoomMarqueeViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (LayoutRoomMarqueeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_marquee_view, root, attachToRoot, component);
   }

   /**
    * Parentless inflation: the returned root view must be added to a parent by the caller.
    */
   public static LayoutRoomMarqueeViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutRoomMarqueeViewBinding inflate(LayoutInflater inflater, Object component) {
      return (LayoutRoomMarqueeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_marquee_view, null, false, component);
   }

   /**
    * Binds views inflated elsewhere from this layout, using the default component.
    */
   public static LayoutRoomMarqueeViewBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Casts the looked-up binding; a view from a different layout would not yield this type.
    */
   @Deprecated
   public static LayoutRoomMarqueeViewBinding bind(View view, Object component) {
      return (LayoutRoomMarqueeViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_marquee_view);
   }
}
