/*
 * Binds the views of the dialog_audio_charm_list layout to typed fields, so callers can reach them
 * without findViewById. Every static bind and inflate method delegates to ViewDataBinding with
 * this layout's resource id. ViewDataBinding creates the concrete subclass and returns it cast to
 * this type. The constructor only stores the views that the subclass pulls from the inflated tree.
 * No variables or observable fields are declared, so the binding exposes views only.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogAudioCharmListBinding extends ViewDataBinding {
   public final AppCompatImageView ivRoomCharmCheck;
   public final RecyclerView rvAudioCharmList;
   public final AppCompatTextView tvCharmTitle;
   public final DrawableTextView tvClearCharmBackground;
   public final AppCompatTextView tvRoomCharmCheck;

   /**
    * Each view argument is stored as given. The subclass decides which slot of its mapped array
    * feeds which parameter, so reordering these parameters means changing that call as well.
    */
   protected DialogAudioCharmListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivRoomCharmCheck, RecyclerView rvAudioCharmList, AppCompatTextView tvCharmTitle, DrawableTextView tvClearCharmBackground, AppCompatTextView tvRoomCharmCheck) {
      super(bindingComponent, root, localFieldCount);
      this.ivRoomCharmCheck = ivRoomCharmCheck;
      this.rvAudioCharmList = rvAudioCharmList;
      this.tvCharmTitle = tvCharmTitle;
      this.tvClearCharmBackground = tvClearCharmBackground;
      this.tvRoomCharmCheck = tvRoomCharmCheck;
   }

   /**
    * Uses the application-wide default binding component. The view must be the root of an inflated
    * dialog_audio_charm_list layout.
    */
   public static DialogAudioCharmListBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioCharmListBinding bind(View view, Object component) {
      return (DialogAudioCharmListBinding)bind(component, view, R.layout.dialog_audio_charm_list);
   }

   public static DialogAudioCharmListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With attachToRoot false, root only supplies layout parameters, and the returned binding's
    * root view is not added to it.
    */
   public static DialogAudioCharmListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioCharmListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (DialogAudioCharmListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_charm_list, root, attachToRoot, component);
   }

   @Deprecated
   public static DialogAudioCharmListBinding inflate(LayoutInflater inflater, Object component) {
      // A null parent means the inflated root gets no parent layout parameters and is attached
      // nowhere, so the caller must add it to a container.
      return (DialogAudioCharmListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_charm_list, (ViewGroup)null, false, component);
   }
}
