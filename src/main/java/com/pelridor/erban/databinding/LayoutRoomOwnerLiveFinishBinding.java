/*
 * Gives typed access to the eleven views of layout_room_owner_live_finish. These are a drawable
 * text view, a cover image, a title, six text views and two dividers. A caller either inflates the
 * layout through an inflate overload or binds to views already inflated from it. Each path
 * resolves the binding registered for this layout id and casts it to this type. The overloads that
 * take no component fill in the default binding component and delegate to the deprecated forms.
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

public abstract class LayoutRoomOwnerLiveFinishBinding extends ViewDataBinding {
   public final DrawableTextView closeButton;
   public final ImageView coverImage;
   public final AppCompatTextView titleText;
   public final TextView timeText;
   public final TextView durationText;
   public final TextView viewerCountText;
   public final TextView giftCountText;
   public final TextView followCountText;
   public final TextView incomeText;
   public final View topDivider;
   public final View bottomDivider;

   /**
    * The base constructor runs first to record component, root and localFieldCount; the eleven
    * views then go into final fields in parameter order.
    */
   protected LayoutRoomOwnerLiveFinishBinding(Object bindingComponent, View root, int localFieldCount, DrawableTextView closeButton, ImageView coverImage, AppCompatTextView titleText, TextView timeText, TextView durationText, TextView viewerCountText, TextView giftCountText, TextView followCountText, TextView incomeText, View topDivider, View bottomDivider) {
      super(bindingComponent, root, localFieldCount);
      this.closeButton = closeButton;
      this.coverImage = coverImage;
      this.titleText = titleText;
      this.timeText = timeText;
      this.durationText = durationText;
      this.viewerCountText = viewerCountText;
      this.giftCountText = giftCountText;
      this.followCountText = followCountText;
      this.incomeText = incomeText;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
   }

   /**
    * Inflates into root when attachToRoot is true; otherwise root only lends layout parameters and
    * the views stay detached.
    */
   public static LayoutRoomOwnerLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The layout id passed to inflateInternal must map to this binding class for the cast to
    * succeed.
    */
   @Deprecated
   public static LayoutRoomOwnerLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (LayoutRoomOwnerLiveFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_owner_live_finish, root, attachToRoot, component);
   }

   /**
    * Inflates without a parent, so the caller must attach the root view and supply its layout
    * parameters.
    */
   public static LayoutRoomOwnerLiveFinishBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutRoomOwnerLiveFinishBinding inflate(LayoutInflater inflater, Object component) {
      return (LayoutRoomOwnerLiveFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_owner_live_finish, null, false, component);
   }

   /**
    * Uses existing views from this layout with the default component instead of inflating.
    */
   public static LayoutRoomOwnerLiveFinishBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Looks up by layout id; the cast assumes the view came from layout_room_owner_live_finish.
    */
   @Deprecated
   public static LayoutRoomOwnerLiveFinishBinding bind(View view, Object component) {
      return (LayoutRoomOwnerLiveFinishBinding)ViewDataBinding.bind(component, view, R.layout.layout_room_owner_live_finish);
   }
}
