/*
 * Exposes the sixteen views of the owner seat item layout as public final fields and provides
 * static inflate and bind factories tied to item_room_owner_microphone_seats. Besides its child
 * views, it also exposes the layout's top-level RelativeLayout as a field named root. The
 * constructor stores references supplied by a subclass. The overloads without a component use the
 * default DataBindingComponent and forward to the ones that name the layout, which end in
 * inflateInternal or ViewDataBinding.bind.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.androidx.widget.MicroWaveView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.VipExclusiveTextView;

public abstract class ItemRoomOwnerMicrophoneSeatsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ImageView headWearImageView;

  @NonNull
  public final SVGAImageView headWearSvgaView;

  @NonNull
  public final ImageView identifyFrameImage;

  @NonNull
  public final ImageView ivRoomMicroCharmHat;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout microLayout;

  @NonNull
  public final ImageView muteMicImageView;

  @NonNull
  public final LinearLayout nicknameContainer;

  /**
   * Holds the layout's top-level view. The static factories below declare their own root
   * parameter, a parent ViewGroup, which is unrelated to this field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DrawableTextView tvCharmValue;

  @NonNull
  public final ImageView tvState;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final RelativeLayout userAvatarContainer;

  @NonNull
  public final VipExclusiveTextView vipExclusiveTextView;

  @NonNull
  public final MicroWaveView waveview;

  /**
   * Views are taken by position, and seven parameters are typed ImageView. A caller that swaps two
   * of them still compiles but binds the wrong view to the field.
   */
  protected ItemRoomOwnerMicrophoneSeatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatar, ImageView headWearImageView,
      SVGAImageView headWearSvgaView, ImageView identifyFrameImage, ImageView ivRoomMicroCharmHat,
      ImageView lockImage, FrameLayout microLayout, ImageView muteMicImageView,
      LinearLayout nicknameContainer, RelativeLayout root, DrawableTextView tvCharmValue,
      ImageView tvState, ImageView upImage, RelativeLayout userAvatarContainer,
      VipExclusiveTextView vipExclusiveTextView, MicroWaveView waveview) {
    // _localFieldCount sets how many observable slots the parent reserves; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.headWearImageView = headWearImageView;
    this.headWearSvgaView = headWearSvgaView;
    this.identifyFrameImage = identifyFrameImage;
    this.ivRoomMicroCharmHat = ivRoomMicroCharmHat;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteMicImageView = muteMicImageView;
    this.nicknameContainer = nicknameContainer;
    this.root = root;
    this.tvCharmValue = tvCharmValue;
    this.tvState = tvState;
    this.upImage = upImage;
    this.userAvatarContainer = userAvatarContainer;
    this.vipExclusiveTextView = vipExclusiveTextView;
    this.waveview = waveview;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root. Otherwise
   * root, if given, only supplies layout params for the new root view.
   */
  @NonNull
  public static ItemRoomOwnerMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomOwnerMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomOwnerMicrophoneSeatsBinding>inflateInternal(inflater, R.layout.item_room_owner_microphone_seats, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * until a caller adds it.
   */
  @NonNull
  public static ItemRoomOwnerMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomOwnerMicrophoneSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRoomOwnerMicrophoneSeatsBinding>inflateInternal(inflater, R.layout.item_room_owner_microphone_seats, null, false, component);
  }

  /**
   * The cast succeeds only when view is the root of this layout, because the mapper chooses the
   * binding class from the layout id.
   */
  public static ItemRoomOwnerMicrophoneSeatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomOwnerMicrophoneSeatsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRoomOwnerMicrophoneSeatsBinding)bind(component, view, R.layout.item_room_owner_microphone_seats);
  }
}
