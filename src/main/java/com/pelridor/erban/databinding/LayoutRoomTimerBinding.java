/*
 * Exposes the four views of layout_room_timer: a Chronometer and three text views. An instance
 * comes from inflating the layout or from binding to views already inflated from it. Each route
 * resolves the binding for this layout id and casts it to this type. The forms without a component
 * argument pass the default binding component on to the deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutRoomTimerBinding extends ViewDataBinding {
   public final Chronometer timerChronometer;
   public final TextView labelText;
   public final TextView valueText;
   public final TextView unitText;

   /**
    * The base constructor records component, root and localFieldCount before the four resolved
    * views are stored in final fields.
    */
   protected LayoutRoomTimerBinding(Object bindingComponent, View root, int localFieldCount, Chronometer timerChronometer, TextView labelText, TextView valueText, TextView unitText) {
      super(bindingComponent, root, localFieldCount);
      this.timerChronometer = timerChronometer;
      this.labelText = labelText;
      this.valueText = valueText;
      this.unitText = unitText;
   }

   /**
    * attachToRoot true adds the views to root; false only uses root for layout parameters.
    */
   public static LayoutRoomTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Casts the binding that inflateInternal returns, so layout_room_timer must map to this binding
    * type.
    */
   @Deprecated
   public static LayoutRoomTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (LayoutRoomTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_timer, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent; the caller attaches the returned root view.
    */
   public static LayoutRoomTimerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutRoomTimerBinding inflate(LayoutInflater inflater, Object component) {
      return (LayoutRoomTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_timer, null, false, component);
   }

   /**
    * Reuses views already inflated from this layout, with the default component.
    */
   public static LayoutRoomTimerBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast succeeds only if the view came from layout_room_timer.
    */
   @Deprecated
   public static LayoutRoomTimerBinding bind(View view, Object component) {
      return (LayoutRoomTimerBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_timer);
   }
}
