/*
 * Gives typed access to the views of the sign_in_dialog_item layout: a DrawableTextView, two
 * images, the reward text and the FrameLayout root, which is exposed as a public field. Each
 * overload without a component adds DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * this layout's ID. All five final fields are set once, through the protected constructor, and
 * SignInDialogItemBindingImpl passes it the views it finds by ID.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class SignInDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView mongoliaView;

  @NonNull
  public final ImageView receiveMarkImage;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView rewardText;

  /**
   * rootLayout is taken here like any other view, so the subclass passes the layout's root
   * FrameLayout rather than keeping its own field.
   */
  protected SignInDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView mongoliaView, ImageView receiveMarkImage, ImageView rewardImage,
      FrameLayout rootLayout, TextView rewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mongoliaView = mongoliaView;
    this.receiveMarkImage = receiveMarkImage;
    this.rewardImage = rewardImage;
    this.rootLayout = rootLayout;
    this.rewardText = rewardText;
  }

  @NonNull
  public static SignInDialogItemBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library expects view to be the root of a sign_in_dialog_item tree and returns its
    // registered binding, cast here.
    return (SignInDialogItemBinding) ViewDataBinding.<SignInDialogItemBinding>bind(component, view, R.layout.sign_in_dialog_item);
  }

  @Deprecated
  public static SignInDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaches to parent only when attachToParent is true; parent may be null in this overload.
    return ViewDataBinding.<SignInDialogItemBinding>inflateInternal(inflater, R.layout.sign_in_dialog_item, parent, attachToParent, component);
  }

  @NonNull
  public static SignInDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return ViewDataBinding.<SignInDialogItemBinding>inflateInternal(inflater, R.layout.sign_in_dialog_item, null, false, component);
  }
}
