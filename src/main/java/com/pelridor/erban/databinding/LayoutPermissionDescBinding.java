/*
 * Holds typed references to the views of the layout_permission_desc tree and offers static ways to
 * get them, either by inflating that layout or by binding a root view that already exists. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The concrete subclass built there then fills the nine final fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * and the overloads that take an explicit component are the deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

/**
 * Abstract, so the view references can only come from the subclass built during inflation or
 * binding; callers read the fields after one of the static methods returns.
 */
public abstract class LayoutPermissionDescBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cameraFrameLayout;

  @NonNull
  public final AppCompatTextView cameraGoToSettingsTextView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final DrawableTextView dtConfirm;

  @NonNull
  public final FrameLayout microphoneFrameLayout;

  @NonNull
  public final AppCompatTextView microphoneGoToSettingsTextView;

  @NonNull
  public final FrameLayout notificationFrameLayout;

  @NonNull
  public final AppCompatTextView notificationGoToSettingsTextView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found in the inflated tree. The fields are final, so each stays
   * pointing at the same view for the binding's whole life, across every rebind.
   */
  protected LayoutPermissionDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cameraFrameLayout, AppCompatTextView cameraGoToSettingsTextView,
      AppCompatTextView descriptionText, DrawableTextView dtConfirm,
      FrameLayout microphoneFrameLayout, AppCompatTextView microphoneGoToSettingsTextView,
      FrameLayout notificationFrameLayout, AppCompatTextView notificationGoToSettingsTextView,
      TextView tvTitle) {
    // The base must be set up before any field is assigned. _localFieldCount sizes the base's
    // observed-field slots, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraFrameLayout = cameraFrameLayout;
    this.cameraGoToSettingsTextView = cameraGoToSettingsTextView;
    this.descriptionText = descriptionText;
    this.dtConfirm = dtConfirm;
    this.microphoneFrameLayout = microphoneFrameLayout;
    this.microphoneGoToSettingsTextView = microphoneGoToSettingsTextView;
    this.notificationFrameLayout = notificationFrameLayout;
    this.notificationGoToSettingsTextView = notificationGoToSettingsTextView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only takes effect when root is non-null; with a null
    // root the inflated view gets no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionDescBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.layout_permission_desc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other factories; the null root and false flag are fixed here and
    // cannot be overridden by the caller.
    return ViewDataBinding.<LayoutPermissionDescBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.layout_permission_desc, null, false, component);
  }

  @NonNull
  public static LayoutPermissionDescBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_permission_desc; the layout id passed on
    // tells the library which binding class to construct.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPermissionDescBinding)ViewDataBinding.<LayoutPermissionDescBinding>bind(component, view, com.minevo.mobile.R.layout.layout_permission_desc);
  }
}
