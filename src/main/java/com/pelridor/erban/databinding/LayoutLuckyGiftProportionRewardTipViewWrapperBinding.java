/*
 * Exposes three typed views of R.layout.layout_lucky_gift_proportion_reward_tip_view_wrapper: an
 * AppCompat background image and two AppCompat text views. Its static bind and inflate methods end
 * in ViewDataBinding.bind or inflateInternal with that layout's id and cast the result to this
 * type. The overloads without a component first fetch DataBindingUtil's default component and
 * forward it. A subclass provides the views through the protected constructor.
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

import com.minevo.mobile.R;

public abstract class LayoutLuckyGiftProportionRewardTipViewWrapperBinding extends ViewDataBinding {
  /**
   * The three fields are final, non-null and set only in the constructor.
   */
  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The superclass stores the component, root and observed field count; the three handles follow
   * in the order the subclass passes them.
   */
  protected LayoutLuckyGiftProportionRewardTipViewWrapperBinding(Object _bindingComponent,
                                                                 View _root, int _localFieldCount, AppCompatImageView backgroundImageView,
                                                                 AppCompatTextView subtitleTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutLuckyGiftProportionRewardTipViewWrapperBinding bind(@NonNull View view) {
    // Uses the default component, which is null if none was ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLuckyGiftProportionRewardTipViewWrapperBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Normal LayoutInflater rules: attachToRoot true adds the tree to root, and false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLuckyGiftProportionRewardTipViewWrapperBinding inflate(
          @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLuckyGiftProportionRewardTipViewWrapperBinding bind(@NonNull View view,
                                                                          @Nullable Object component) {
    // Binds existing views from this layout and casts the returned binding to this type.
    return (LayoutLuckyGiftProportionRewardTipViewWrapperBinding)ViewDataBinding.bind(component, view, R.layout.layout_lucky_gift_proportion_reward_tip_view_wrapper);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLuckyGiftProportionRewardTipViewWrapperBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object component) {
    // The full path: this layout's id, the caller's root and attach choice, and the given
    // component.
    return (LayoutLuckyGiftProportionRewardTipViewWrapperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_lucky_gift_proportion_reward_tip_view_wrapper, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLuckyGiftProportionRewardTipViewWrapperBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Forwards with root set to null and attachToRoot set to false.
    return (LayoutLuckyGiftProportionRewardTipViewWrapperBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_lucky_gift_proportion_reward_tip_view_wrapper, null, false, component);
  }
}
