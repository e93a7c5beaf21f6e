/*
 * Gives typed access to the five views of the dialog_audio_charm_list_item layout: three
 * AppCompatImageViews and two DrawableTextViews. The static methods resolve the binding through
 * ViewDataBinding using this layout's resource id, and the default component fills in when none is
 * passed. The concrete subclass builds the views from the inflated tree and passes them to the
 * constructor in its parameter order.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogAudioCharmListItemBinding extends ViewDataBinding {
   public final AppCompatImageView ivAvatar;
   public final AppCompatImageView ivEmptyChair;
   public final AppCompatImageView ivRoomOwnerFlag;
   public final DrawableTextView tvCharmValue;
   public final DrawableTextView tvGuestFlag;

   /**
    * The parameter order is ivAvatar, ivEmptyChair, ivRoomOwnerFlag, tvCharmValue, tvGuestFlag.
    * The subclass must pass its mapped slots in exactly this order, because neighbouring
    * parameters share a type and a swap would still compile.
    */
   protected DialogAudioCharmListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivAvatar, AppCompatImageView ivEmptyChair, AppCompatImageView ivRoomOwnerFlag, DrawableTextView tvCharmValue, DrawableTextView tvGuestFlag) {
      super(bindingComponent, root, localFieldCount);
      this.ivAvatar = ivAvatar;
      this.ivEmptyChair = ivEmptyChair;
      this.ivRoomOwnerFlag = ivRoomOwnerFlag;
      this.tvCharmValue = tvCharmValue;
      this.tvGuestFlag = tvGuestFlag;
   }

   /**
    * The view must be the root of an inflated dialog_audio_charm_list_item layout. The binding is
    * built with the default component.
    */
   public static DialogAudioCharmListItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioCharmListItemBinding bind(View view, Object component) {
      return (DialogAudioCharmListItemBinding)bind(component, view, R.layout.dialog_audio_charm_list_item);
   }

   public static DialogAudioCharmListItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * When the parent is non-null and attachToRoot is false, only the parent's layout parameters
    * are applied, and the returned root is left unattached.
    */
   public static DialogAudioCharmListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioCharmListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (DialogAudioCharmListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_charm_list_item, root, attachToRoot, component);
   }

   @Deprecated
   public static DialogAudioCharmListItemBinding inflate(LayoutInflater inflater, Object component) {
      // A null parent and no attachment: the row root gets no parent layout parameters and must be
      // added by the caller.
      return (DialogAudioCharmListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_charm_list_item, (ViewGroup)null, false, component);
   }
}
