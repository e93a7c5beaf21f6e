/*
 * Gives typed, final references to the eleven views of the activity_withdraw2 layout, plus static
 * ways to get a binding for that layout. A caller either inflates the layout through an inflate
 * overload, each of which ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_withdraw2, or wraps an already inflated tree with bind. Either way the fields
 * are filled once through the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so both routes share one path.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.noober.background.view.BLTextView;
import com.minevo.mobile.R;

public abstract class ActivityWithdraw2Binding extends ViewDataBinding {
  @NonNull
  public final TextView accountText;

  @NonNull
  public final AppToolBar appToolBar;

  @NonNull
  public final ImageView accountArrowRight;

  @NonNull
  public final TextView diamondNumText;

  @NonNull
  public final FrameLayout topAccountInfo;

  @NonNull
  public final TextView diamondBalanceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView withDrawTips;

  @NonNull
  public final BLTextView withdrawImmediately;

  @NonNull
  public final ImageView platformBackgroundImage;

  @NonNull
  public final AppCompatImageView platformImage;

  /**
   * Parameter order differs from the field order above, so a subclass must pass views in exactly
   * this order. Several neighbours share a type, such as accountText and diamondBalanceText (both
   * TextView), so a swap would still compile but bind the wrong view. The fields are final, so
   * these references stay fixed for the life of the binding.
   */
  protected ActivityWithdraw2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountText, AppToolBar appToolBar, TextView diamondBalanceText,
      FrameLayout topAccountInfo, ImageView accountArrowRight, RecyclerView recyclerView,
      TextView diamondNumText, TextView withDrawTips, BLTextView withdrawImmediately,
      ImageView platformBackgroundImage, AppCompatImageView platformImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.appToolBar = appToolBar;
    this.diamondBalanceText = diamondBalanceText;
    this.topAccountInfo = topAccountInfo;
    this.accountArrowRight = accountArrowRight;
    this.recyclerView = recyclerView;
    this.diamondNumText = diamondNumText;
    this.withDrawTips = withDrawTips;
    this.withdrawImmediately = withdrawImmediately;
    this.platformBackgroundImage = platformBackgroundImage;
    this.platformImage = platformImage;
  }

  @NonNull
  public static ActivityWithdraw2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload. With
    // attachToRoot true the inflated tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdraw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so this layout id decides what all of them inflate.
    return ViewDataBinding.<ActivityWithdraw2Binding>inflateInternal(inflater, R.layout.activity_withdraw2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdraw2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdraw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from one and stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityWithdraw2Binding>inflateInternal(inflater, R.layout.activity_withdraw2, null, false, component);
  }

  public static ActivityWithdraw2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdraw2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, so the view must be the root of a tree
    // inflated from activity_withdraw2.
    return (ActivityWithdraw2Binding)bind(component, view, R.layout.activity_withdraw2);
  }
}
