/*
 * Exposes nine views of the layout_audio_bottom_view layout as public final fields, eight image
 * views and one RelativeLayout, and provides the static ways to obtain a binding. Inflation goes
 * through ViewDataBinding.inflateInternal with this layout id and either a caller-supplied parent
 * or none, while bind wraps a view tree that was already inflated. The views are located by the
 * concrete subclass, so this class only stores what its constructor receives.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutAudioBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconRoomFuncImage;

  @NonNull
  public final ImageView iconRoomOpenMic;

  @NonNull
  public final ImageView iconRoomOpenRemoteMic;

  @NonNull
  public final ImageView iconRoomSlot;

  @NonNull
  public final ImageView iconRoomSendMsg;

  @NonNull
  public final ImageView iconRoomShare;

  @NonNull
  public final ImageView ivRoomMsgMark;

  @NonNull
  public final RelativeLayout rlRoomMsg;

  @NonNull
  public final ImageView roomMsgIcon;

  /**
   * Parameter order must match the subclass's argument list exactly; all but one parameter are
   * ImageView, so a swapped pair would still compile yet point two fields at each other's views.
   */
  protected LayoutAudioBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconRoomFuncImage, ImageView iconRoomOpenMic, ImageView iconRoomOpenRemoteMic,
      ImageView iconRoomSlot, ImageView iconRoomSendMsg, ImageView iconRoomShare,
      ImageView ivRoomMsgMark, RelativeLayout rlRoomMsg, ImageView roomMsgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconRoomFuncImage = iconRoomFuncImage;
    this.iconRoomOpenMic = iconRoomOpenMic;
    this.iconRoomOpenRemoteMic = iconRoomOpenRemoteMic;
    this.iconRoomSlot = iconRoomSlot;
    this.iconRoomSendMsg = iconRoomSendMsg;
    this.iconRoomShare = iconRoomShare;
    this.ivRoomMsgMark = ivRoomMsgMark;
    this.rlRoomMsg = rlRoomMsg;
    this.roomMsgIcon = roomMsgIcon;
  }

  @NonNull
  public static LayoutAudioBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAudioBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters; with true the inflated
    // root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAudioBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioBottomViewBinding>inflateInternal(inflater, R.layout.layout_audio_bottom_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAudioBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root gets no parent-derived layout parameters until the caller
    // adds it to a container.
    return ViewDataBinding.<LayoutAudioBottomViewBinding>inflateInternal(inflater, R.layout.layout_audio_bottom_view, null, false, component);
  }

  public static LayoutAudioBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAudioBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAudioBottomViewBinding)bind(component, view, R.layout.layout_audio_bottom_view);
  }
}
