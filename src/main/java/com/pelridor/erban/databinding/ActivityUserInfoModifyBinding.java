/*
 * Holds typed references to the views of the profile-editing layout, including a toolbar, a labels
 * view, leading and trailing icons and several text views. It provides static inflate and bind
 * factories for R.layout.activity_user_info_modify. The factories without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their deprecated overloads, which create the
 * concrete binding through ViewDataBinding. The protected constructor only stores the twelve views
 * it is given.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityUserInfoModifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameter order differs from field order, starting with leadingIcon and titleText, and a
   * subclass must follow it. titleText, valueText, hintText, saveText and cancelText are all
   * TextView, so swapping any of them still compiles but binds the wrong view.
   */
  protected ActivityUserInfoModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView leadingIcon, TextView titleText,
      AppCompatTextView actionText, RelativeLayout contentLayout, TextView valueText,
      AppCompatImageView trailingIcon, LabelsView labelsView,
      LinearLayoutCompat formContainer, TextView hintText, AppToolBar toolbar, TextView saveText,
      TextView cancelText) {
    // Assignments are by name, so their order here does not matter, and each field gets the
    // parameter of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.labelsView = labelsView;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.trailingIcon = trailingIcon;
    this.formContainer = formContainer;
    this.hintText = hintText;
    this.saveText = saveText;
    this.cancelText = cancelText;
    this.valueText = valueText;
  }

  @NonNull
  public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go to the layout inflater: true attaches the root to parent, and
    // false only uses parent for layout params.
    return ViewDataBinding.<ActivityUserInfoModifyBinding>inflateInternal(inflater, R.layout.activity_user_info_modify, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoModifyBinding>inflateInternal(inflater, R.layout.activity_user_info_modify, null, false, component);
  }

  public static ActivityUserInfoModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoModifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout, and the library's result is cast to this type.
    return (ActivityUserInfoModifyBinding)bind(component, view, R.layout.activity_user_info_modify);
  }
}
