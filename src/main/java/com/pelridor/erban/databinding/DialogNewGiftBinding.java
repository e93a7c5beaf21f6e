/*
 * Exposes the views of the dialog_new_gift layout as typed final fields. Among them are image
 * views, text views, a progress bar, a MagicIndicator, a ViewPager2, an EpoxyRecyclerView with an
 * EpoxyViewStub, and a ConstraintLayout Layer. A subclass chosen by the data binding library
 * supplies every view through the protected constructor. inflate builds a fresh tree from the
 * layout and bind wraps an existing one. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that accept it.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewStub;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogNewGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final DrawableTextView dtvCoinNum;

  @NonNull
  public final DrawableTextView dtvGiftNum;

  @NonNull
  public final EpoxyViewStub epoxyViewStub;

  @NonNull
  public final EpoxyRecyclerView ervMicrophoneMemberList;

  @NonNull
  public final AppCompatImageView ivBackpack;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivBannerLuckyHint;

  @NonNull
  public final AppCompatImageView ivWealthLevel;

  /**
   * A ConstraintLayout helper, not a container: rotation, scaling, translation and visibility set
   * on it are applied to the views it references.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final ProgressBar levelProgressBar;

  /**
   * Held only as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator tlColumn;

  @NonNull
  public final AppCompatTextView tvBannerText;

  @NonNull
  public final AppCompatTextView tvNextLevel;

  @NonNull
  public final AppCompatTextView tvPredictLevel;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters run in alphabetical order of the field names, and subclasses must pass the views in
   * that order. Swapping two views of the same type, such as the two DrawableTextViews or the four
   * image views, would still compile but cross the fields.
   */
  protected DialogNewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSend, DrawableTextView dtvCoinNum, DrawableTextView dtvGiftNum,
      EpoxyViewStub epoxyViewStub, EpoxyRecyclerView ervMicrophoneMemberList,
      AppCompatImageView ivBackpack, AppCompatImageView ivBanner, AppCompatImageView ivBannerLuckyHint,
      AppCompatImageView ivWealthLevel, Layer layer, ProgressBar levelProgressBar, View line,
      MagicIndicator tlColumn, AppCompatTextView tvBannerText, AppCompatTextView tvNextLevel,
      AppCompatTextView tvPredictLevel, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.dtvCoinNum = dtvCoinNum;
    this.dtvGiftNum = dtvGiftNum;
    this.epoxyViewStub = epoxyViewStub;
    this.ervMicrophoneMemberList = ervMicrophoneMemberList;
    this.ivBackpack = ivBackpack;
    this.ivBanner = ivBanner;
    this.ivBannerLuckyHint = ivBannerLuckyHint;
    this.ivWealthLevel = ivWealthLevel;
    this.layer = layer;
    this.levelProgressBar = levelProgressBar;
    this.line = line;
    this.tlColumn = tlColumn;
    this.tvBannerText = tvBannerText;
    this.tvNextLevel = tvNextLevel;
    this.tvPredictLevel = tvPredictLevel;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewGiftBinding>inflateInternal(inflater, R.layout.dialog_new_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewGiftBinding>inflateInternal(inflater, R.layout.dialog_new_gift, null, false, component);
  }

  public static DialogNewGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewGiftBinding)bind(component, view, R.layout.dialog_new_gift);
  }
}
