/*
 * Typed holder for the online-list item layout, exposing its avatar and header-wear image views.
 * The static bind and inflate methods all resolve to fragment_audio_room_detail_online_list_item.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding and cast the result back to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.minevo.mobile.R;

public abstract class FragmentAudioRoomDetailOnlineListItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView headerWear;

  /**
   * A subclass must pass views in this order, avatar before headerWear. Both fields are final and
   * set only here.
   */
  protected FragmentAudioRoomDetailOnlineListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatar, AppCompatImageView headerWear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.headerWear = headerWear;
  }

  @NonNull
  public static FragmentAudioRoomDetailOnlineListItemBinding bind(@NonNull View rootView) {
    // The view must be the root of this item layout so that it can be bound against the layout id.
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioRoomDetailOnlineListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioRoomDetailOnlineListItemBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast relies on the binding that is created for this layout id being a subtype of this
    // class.
    return (FragmentAudioRoomDetailOnlineListItemBinding) ViewDataBinding.bind(component, rootView, R.layout.fragment_audio_room_detail_online_list_item);
  }

  @Deprecated
  @NonNull
  public static FragmentAudioRoomDetailOnlineListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentAudioRoomDetailOnlineListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_room_detail_online_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioRoomDetailOnlineListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and, through the next overload, inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioRoomDetailOnlineListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach give a detached tree without parent layout parameters.
    return (FragmentAudioRoomDetailOnlineListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_room_detail_online_list_item, null, false, component);
  }
}
