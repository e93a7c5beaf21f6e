/*
 * Holds final references to nine views of activity_come_across_match_item, including a
 * RoundedImageView and AppCompat text and image views. Static factories inflate that layout or
 * wrap a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls
 * ViewDataBinding with the fixed layout id. The views reach the fields only through the protected
 * constructor, so the subclass that builds the binding decides which view each field holds.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class ActivityComeAcrossMatchItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView ivSexBadge;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ImageView ivFloatingState;

  @NonNull
  public final RelativeLayout rlInfoContainer;

  @NonNull
  public final TextView tvDesc;

  /**
   * These parameters are not in alphabetical order, so a subclass must follow this exact list.
   * ivCountryFlag, ivStateIcon and ivFloatingState are all ImageView, and tvAge and tvDesc are
   * both TextView, so swapping views within either group still compiles.
   */
  protected ActivityComeAcrossMatchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivAvatar, AppCompatTextView tvName,
      AppCompatImageView ivSexBadge, ImageView ivCountryFlag, ImageView ivStateIcon, TextView tvAge,
      ImageView ivFloatingState, RelativeLayout rlInfoContainer, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.ivSexBadge = ivSexBadge;
    this.ivCountryFlag = ivCountryFlag;
    this.ivStateIcon = ivStateIcon;
    this.tvAge = tvAge;
    this.ivFloatingState = ivFloatingState;
    this.rlInfoContainer = rlInfoContainer;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ActivityComeAcrossMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComeAcrossMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root. Its layout_ attributes take
    // effect only once the root is added to a parent.
    return ViewDataBinding.<ActivityComeAcrossMatchItemBinding>inflateInternal(inflater, R.layout.activity_come_across_match_item, null, false, component);
  }

  @NonNull
  public static ActivityComeAcrossMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComeAcrossMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to the parent during inflation.
    return ViewDataBinding.<ActivityComeAcrossMatchItemBinding>inflateInternal(inflater, R.layout.activity_come_across_match_item, parent, attachToParent, component);
  }

  public static ActivityComeAcrossMatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComeAcrossMatchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_come_across_match_item.
    return (ActivityComeAcrossMatchItemBinding)bind(component, view, R.layout.activity_come_across_match_item);
  }
}
