/*
 * Holds typed references to the nine ID-tagged views of the recyclerview_system_notice layout and
 * offers static ways to obtain an instance. Each overload without a component adds
 * DataBindingUtil's default component and forwards to a deprecated overload. Those overloads call
 * one of two library entry points: ViewDataBinding.bind for an existing view tree, or
 * ViewDataBinding.inflateInternal for a new one. The final fields are filled only through the
 * protected constructor, which RecyclerviewSystemNoticeBindingImpl calls with the views it finds
 * by ID.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.RoundConstraintLayout;

public abstract class RecyclerviewSystemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView enterImage;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final AppCompatTextView clickText;

  @NonNull
  public final AppCompatTextView contentImageText;

  @NonNull
  public final DrawableTextView contentText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View lineView;

  /**
   * Stores each view once. The fields are final and marked non-null, so the caller must pass views
   * already found in the layout; the binding component, root and local field count go straight to
   * ViewDataBinding.
   */
  protected RecyclerviewSystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout containerLayout, AppCompatImageView enterImage,
      AppCompatImageView photoImage, AppCompatTextView clickText,
      AppCompatTextView contentImageText, DrawableTextView contentText,
      AppCompatTextView timeText, AppCompatTextView titleText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.enterImage = enterImage;
    this.photoImage = photoImage;
    this.clickText = clickText;
    this.contentImageText = contentImageText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @NonNull
  public static RecyclerviewSystemNoticeBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless the app
    // has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerviewSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewSystemNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding registered for this layout ID and expects view to be the
    // root of a recyclerview_system_notice tree; the untyped result is cast here.
    return (RecyclerviewSystemNoticeBinding) ViewDataBinding.bind(component, view, R.layout.recyclerview_system_notice);
  }

  @Deprecated
  public static RecyclerviewSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and attaches it to parent only when attachToParent is true; parent may
    // be null here, unlike in the three-argument overload.
    return ViewDataBinding.<RecyclerviewSystemNoticeBinding>inflateInternal(inflater, R.layout.recyclerview_system_notice, parent, attachToParent, component);
  }

  @NonNull
  public static RecyclerviewSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new root is not attached and gets no layout params
    // from a container.
    return ViewDataBinding.<RecyclerviewSystemNoticeBinding>inflateInternal(inflater, R.layout.recyclerview_system_notice, null, false, component);
  }
}
