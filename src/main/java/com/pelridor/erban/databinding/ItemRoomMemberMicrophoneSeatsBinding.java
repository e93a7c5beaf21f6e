/*
 * Exposes the views of the member seat item layout as public final fields and offers static
 * factories that either inflate that layout or wrap an already inflated view. The constructor only
 * stores references handed in by a subclass, which maps them from the view tree. The overloads
 * without a component fetch the default DataBindingComponent and forward to the variants that name
 * the layout resource. Every path therefore ends at inflateInternal or ViewDataBinding.bind with
 * item_room_member_microphone_seats.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.androidx.widget.MicroWaveView;
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.VipExclusiveTextView;
import com.minevo.mobile.view.microview.MicrophoneSeatStatusView;

public abstract class ItemRoomMemberMicrophoneSeatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headWearImageView;

  @NonNull
  public final SVGALifecycleImageView headWearSvgaView;

  @NonNull
  public final ImageView identifyFrameImage;

  @NonNull
  public final ImageView ivRoomMicroCharmHat;

  @NonNull
  public final AppCompatImageView ivSeat;

  @NonNull
  public final FrameLayout microLayout;

  @NonNull
  public final MicrophoneSeatStatusView microphoneSeatStatusView;

  @NonNull
  public final ImageView muteMicImageView;

  @NonNull
  public final DrawableTextView tvCharmValue;

  @NonNull
  public final VipExclusiveTextView vipExclusiveTextView;

  @NonNull
  public final ImageView vipImageView;

  @NonNull
  public final MicroWaveView waveview;

  /**
   * Each view is taken by position, and many neighbouring parameters share the ImageView type.
   * Swapping two arguments in a subclass still compiles but silently binds the wrong view to a
   * field.
   */
  protected ItemRoomMemberMicrophoneSeatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView headWearImageView, SVGALifecycleImageView headWearSvgaView,
      ImageView identifyFrameImage, ImageView ivRoomMicroCharmHat, AppCompatImageView ivSeat,
      FrameLayout microLayout, MicrophoneSeatStatusView microphoneSeatStatusView,
      ImageView muteMicImageView, DrawableTextView tvCharmValue,
      VipExclusiveTextView vipExclusiveTextView, ImageView vipImageView,
      MicroWaveView waveview) {
    // _localFieldCount tells the parent how many observable slots to reserve; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headWearImageView = headWearImageView;
    this.headWearSvgaView = headWearSvgaView;
    this.identifyFrameImage = identifyFrameImage;
    this.ivRoomMicroCharmHat = ivRoomMicroCharmHat;
    this.ivSeat = ivSeat;
    this.microLayout = microLayout;
    this.microphoneSeatStatusView = microphoneSeatStatusView;
    this.muteMicImageView = muteMicImageView;
    this.tvCharmValue = tvCharmValue;
    this.vipExclusiveTextView = vipExclusiveTextView;
    this.vipImageView = vipImageView;
    this.waveview = waveview;
  }

  /**
   * attachToRoot follows LayoutInflater rules. With true and a non-null root, the new tree is
   * added to root; with false, root only supplies layout params for the new root view.
   */
  @NonNull
  public static ItemRoomMemberMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomMemberMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomMemberMicrophoneSeatsBinding>inflateInternal(inflater, R.layout.item_room_member_microphone_seats, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container until a caller adds it.
   */
  @NonNull
  public static ItemRoomMemberMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomMemberMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomMemberMicrophoneSeatsBinding>inflateInternal(inflater, R.layout.item_room_member_microphone_seats, null, false, component);
  }

  /**
   * The mapper chooses the binding class from the layout id, so the cast holds only when view is
   * the root of this layout.
   */
  public static ItemRoomMemberMicrophoneSeatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomMemberMicrophoneSeatsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRoomMemberMicrophoneSeatsBinding)bind(component, view, R.layout.item_room_member_microphone_seats);
  }
}
