/*
 * Gives typed access to the views of the layout_room_guest_live_finish layout: two drawable text
 * views, two images, a title, a time text, an info text and a divider. A caller gets an instance
 * in one of two ways. It can inflate the layout through an inflate overload, or attach to a view
 * already inflated from it through bind. Each path resolves the binding for that layout id and
 * casts it to this type. The views are handed in once at construction and held in final fields for
 * the life of the binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutRoomGuestLiveFinishBinding extends ViewDataBinding {
   public final DrawableTextView primaryButton;
   public final DrawableTextView secondaryButton;
   public final ImageView leftImage;
   public final ImageView rightImage;
   public final AppCompatTextView titleText;
   public final TextView timeText;
   public final TextView infoText;
   public final View divider;

   /**
    * Subclasses pass views they have already located; the base constructor records the component
    * and root first, and localFieldCount tells it how many observable fields it must track.
    */
   protected LayoutRoomGuestLiveFinishBinding(Object bindingComponent, View root, int localFieldCount, DrawableTextView primaryButton, DrawableTextView secondaryButton, ImageView leftImage, ImageView rightImage, AppCompatTextView titleText, TextView timeText, TextView infoText, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.titleText = titleText;
      this.timeText = timeText;
      this.infoText = infoText;
      this.divider = divider;
   }

   /**
    * Uses the default binding component; with attachToRoot true the inflated views are added to
    * root, with false root only supplies layout parameters.
    */
   public static LayoutRoomGuestLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The result of inflateInternal is cast, so this layout id must resolve to a binding of this
    * type or a ClassCastException is thrown.
    */
   @Deprecated
   public static LayoutRoomGuestLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (LayoutRoomGuestLiveFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_guest_live_finish, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent, so nothing is attached and no parent layout parameters are applied;
    * the caller must add the root view itself.
    */
   public static LayoutRoomGuestLiveFinishBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutRoomGuestLiveFinishBinding inflate(LayoutInflater inflater, Object component) {
      return (LayoutRoomGuestLiveFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_guest_live_finish, null, false, component);
   }

   /**
    * Wraps a view that was already inflated from this layout instead of inflating new views.
    */
   public static LayoutRoomGuestLiveFinishBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Looks up the binding for the view by layout id; the cast assumes the view really came from
    * this layout.
    */
   @Deprecated
   public static LayoutRoomGuestLiveFinishBinding bind(View view, Object component) {
      return (LayoutRoomGuestLiveFinishBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_guest_live_finish);
   }
}
