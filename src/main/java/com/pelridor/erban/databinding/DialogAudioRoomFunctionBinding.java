/*
 * Binds the two RecyclerViews of the dialog_audio_room_function layout to typed fields. The static
 * bind and inflate methods forward to ViewDataBinding with this layout's resource id, and the
 * overloads without a component fall back to the default one. The concrete subclass extracts both
 * lists from the inflated tree and passes them to the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class DialogAudioRoomFunctionBinding extends ViewDataBinding {
   public final RecyclerView rvGameList;
   public final RecyclerView rvToolList;

   /**
    * The two views have the same type, so the subclass must pass rvGameList before rvToolList. A
    * swap would compile and silently exchange the lists.
    */
   protected DialogAudioRoomFunctionBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvGameList, RecyclerView rvToolList) {
      super(bindingComponent, root, localFieldCount);
      this.rvGameList = rvGameList;
      this.rvToolList = rvToolList;
   }

   /**
    * The view must be the root of an inflated dialog_audio_room_function layout.
    */
   public static DialogAudioRoomFunctionBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioRoomFunctionBinding bind(View view, Object component) {
      return (DialogAudioRoomFunctionBinding)bind(component, view, R.layout.dialog_audio_room_function);
   }

   public static DialogAudioRoomFunctionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With attachToRoot false, root only lends its layout parameters, and the returned root view is
    * not added to it.
    */
   public static DialogAudioRoomFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAudioRoomFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (DialogAudioRoomFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_room_function, root, attachToRoot, component);
   }

   @Deprecated
   public static DialogAudioRoomFunctionBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates without a parent, so the root gets no parent layout parameters and the caller
      // attaches it.
      return (DialogAudioRoomFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_audio_room_function, (ViewGroup)null, false, component);
   }
}
