/*
 * Exposes the twelve id-bearing views of the dialog_medal_info layout as typed fields and provides
 * the factories that create a binding for it. The fields are an SVGALifecycleImageView, three
 * AppCompatTextView texts, three level ImageViews, four level LinearLayouts and rootLayout. The
 * inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind with this layout id. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;

public abstract class DialogMedalInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final SVGALifecycleImageView medalImageView;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llLevel1;

  @NonNull
  public final LinearLayout llLevel2;

  @NonNull
  public final LinearLayout llLevel3;

  @NonNull
  public final AppCompatTextView nickNameTextView;

  /**
   * This is one of the id-bearing LinearLayouts, not the root view passed to the constructor.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The parameters follow the field declaration order, so a subclass must pass the views in
   * exactly that order. Swapping two views of the same type compiles but binds the wrong view.
   */
  protected DialogMedalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView descriptionTextView, @NonNull SVGALifecycleImageView medalImageView,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llLevel1, @NonNull LinearLayout llLevel2,
      @NonNull LinearLayout llLevel3, @NonNull AppCompatTextView nickNameTextView,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.medalImageView = medalImageView;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.llLevel = llLevel;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
    this.llLevel3 = llLevel3;
    this.nickNameTextView = nickNameTextView;
    this.rootLayout = rootLayout;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root supplies layout params only and the result
    // is not added to it.
    return ViewDataBinding.<DialogMedalInfoBinding>inflateInternal(inflater, R.layout.dialog_medal_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMedalInfoBinding>inflateInternal(inflater, R.layout.dialog_medal_info, null, false, component);
  }

  public static DialogMedalInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_medal_info without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMedalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the superclass bind is cast to this type.
    return (DialogMedalInfoBinding)bind(component, view, R.layout.dialog_medal_info);
  }
}
