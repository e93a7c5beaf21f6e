/*
 * Exposes the ten views of R.layout.dialog_challenge_connect_be_invited as final fields, with
 * static factories that inflate that layout or bind a view already inflated from it. No variables
 * are declared, so callers work with the fields directly once they hold an instance.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.pk.ScrollBallView;

public abstract class DialogChallengeConnectBeInvitedBinding extends ViewDataBinding {
  /**
   * acceptButton and refuseButton are DrawableTextView widgets; the subclass fills them from the
   * dt_accept and dt_refuse ids.
   */
  @NonNull
  public final DrawableTextView acceptButton;

  @NonNull
  public final DrawableTextView refuseButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView inviterAvatar;

  @NonNull
  public final ImageView ownerAvatar;

  /**
   * Only a reference is held here; the subclass fills it from the sbv_view id.
   */
  @NonNull
  public final ScrollBallView scrollBallView;

  @NonNull
  public final TextView beInvitedText;

  @NonNull
  public final TextView inviterNickText;

  @NonNull
  public final TextView ownerNickText;

  @NonNull
  public final TextView startText;

  protected DialogChallengeConnectBeInvitedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView acceptButton, DrawableTextView refuseButton,
      ImageView closeButton, ImageView inviterAvatar, ImageView ownerAvatar,
      ScrollBallView scrollBallView, TextView beInvitedText, TextView inviterNickText,
      TextView ownerNickText, TextView startText) {
    // _localFieldCount counts the observable fields being watched; with no variables, the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.refuseButton = refuseButton;
    this.closeButton = closeButton;
    this.inviterAvatar = inviterAvatar;
    this.ownerAvatar = ownerAvatar;
    this.scrollBallView = scrollBallView;
    this.beInvitedText = beInvitedText;
    this.inviterNickText = inviterNickText;
    this.ownerNickText = ownerNickText;
    this.startText = startText;
  }

  @NonNull
  public static DialogChallengeConnectBeInvitedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; attachToRoot decides
    // whether root becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChallengeConnectBeInvitedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached and must be added by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChallengeConnectBeInvitedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_challenge_connect_be_invited and returns the
    // binding made for that layout.
    return ViewDataBinding.<DialogChallengeConnectBeInvitedBinding>inflateInternal(inflater, R.layout.dialog_challenge_connect_be_invited, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChallengeConnectBeInvitedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout with a null parent and no attachment.
    return ViewDataBinding.<DialogChallengeConnectBeInvitedBinding>inflateInternal(inflater, R.layout.dialog_challenge_connect_be_invited, null, false, component);
  }

  public static DialogChallengeConnectBeInvitedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChallengeConnectBeInvitedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view under this layout id and casts it to this
    // type.
    return (DialogChallengeConnectBeInvitedBinding)bind(component, view, R.layout.dialog_challenge_connect_be_invited);
  }
}
