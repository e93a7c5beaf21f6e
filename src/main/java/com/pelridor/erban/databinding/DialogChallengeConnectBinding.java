/*
 * Gives typed, final references to the nine views of the dialog_challenge_connect layout, plus
 * static inflate and bind entry points. Inflation ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_challenge_connect. bind wraps a tree already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * variants.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.pk.ScrollBallView;

public abstract class DialogChallengeConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RoundedImageView inviterAvatar;

  @NonNull
  public final RoundedImageView ownerAvatar;

  @NonNull
  public final ScrollBallView scrollBallView;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView inviterNick;

  @NonNull
  public final TextView ownerNick;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView startText;

  /**
   * Subclasses must pass views in this order. inviterAvatar and ownerAvatar, and the five
   * TextViews, share types, so swapped arguments still compile but bind the wrong views.
   */
  protected DialogChallengeConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, RoundedImageView inviterAvatar,
      RoundedImageView ownerAvatar, ScrollBallView scrollBallView, TextView connectText,
      TextView inviterNick, TextView ownerNick, TextView secondText, TextView startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.inviterAvatar = inviterAvatar;
    this.ownerAvatar = ownerAvatar;
    this.scrollBallView = scrollBallView;
    this.connectText = connectText;
    this.inviterNick = inviterNick;
    this.ownerNick = ownerNick;
    this.secondText = secondText;
    this.startText = startText;
  }

  @NonNull
  public static DialogChallengeConnectBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot controls whether root becomes the parent or only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChallengeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so this layout id is the one every overload inflates.
    return ViewDataBinding.<DialogChallengeConnectBinding>inflateInternal(inflater, R.layout.dialog_challenge_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChallengeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChallengeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root detached; the caller must add it to a window or
    // container.
    return ViewDataBinding.<DialogChallengeConnectBinding>inflateInternal(inflater, R.layout.dialog_challenge_connect, null, false, component);
  }

  public static DialogChallengeConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChallengeConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_challenge_connect tree, because the cast depends on
    // this layout id.
    return (DialogChallengeConnectBinding)bind(component, view, R.layout.dialog_challenge_connect);
  }
}
