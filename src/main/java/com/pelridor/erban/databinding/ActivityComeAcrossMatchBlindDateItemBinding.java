/*
 * Holds final references to the ten views of activity_come_across_match_blind_date_item, which mix
 * platform, AppCompat, DrawableTextView and SVGAImageView types. Static factories inflate that
 * layout or wrap a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * fixed layout id to ViewDataBinding. Every field is final and @NonNull, so a subclass must supply
 * every one of these views when it builds the binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public abstract class ActivityComeAcrossMatchBlindDateItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countryTextView;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final ImageView ivFloatingState;

  /**
   * Typed as DrawableTextView, so code that treats this field as an ImageView will not compile.
   */
  @NonNull
  public final DrawableTextView ivGoBlindDate;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RelativeLayout rlInfoContainer;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvAge;

  /**
   * Parameters follow the fields' alphabetical order. ivFloatingState and ivSex are both
   * ImageView, and nick and tvAge are both TextView, so swapping either pair still compiles.
   */
  protected ActivityComeAcrossMatchBlindDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView countryTextView, AppCompatImageView ivCountry,
      ImageView ivFloatingState, DrawableTextView ivGoBlindDate, ImageView ivSex,
      LinearLayout layoutState, TextView nick, RelativeLayout rlInfoContainer,
      SVGAImageView svgaView, TextView tvAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTextView = countryTextView;
    this.ivCountry = ivCountry;
    this.ivFloatingState = ivFloatingState;
    this.ivGoBlindDate = ivGoBlindDate;
    this.ivSex = ivSex;
    this.layoutState = layoutState;
    this.nick = nick;
    this.rlInfoContainer = rlInfoContainer;
    this.svgaView = svgaView;
    this.tvAge = tvAge;
  }

  @NonNull
  public static ActivityComeAcrossMatchBlindDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComeAcrossMatchBlindDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root without parent LayoutParams.
    return ViewDataBinding.<ActivityComeAcrossMatchBlindDateItemBinding>inflateInternal(inflater, R.layout.activity_come_across_match_blind_date_item, null, false, component);
  }

  @NonNull
  public static ActivityComeAcrossMatchBlindDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams apply to the root even when attachToParent is
    // false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComeAcrossMatchBlindDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityComeAcrossMatchBlindDateItemBinding>inflateInternal(inflater, R.layout.activity_come_across_match_blind_date_item, parent, attachToParent, component);
  }

  public static ActivityComeAcrossMatchBlindDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComeAcrossMatchBlindDateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout being activity_come_across_match_blind_date_item, the
    // id the lookup is keyed by.
    return (ActivityComeAcrossMatchBlindDateItemBinding)bind(component, view, R.layout.activity_come_across_match_blind_date_item);
  }
}
