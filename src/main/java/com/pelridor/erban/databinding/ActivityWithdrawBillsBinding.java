/*
 * Gives typed, final references to the four views of the activity_withdraw_bills layout, plus
 * static ways to obtain them. Inflating goes through inflateInternal with
 * R.layout.activity_withdraw_bills. Wrapping an existing tree goes through bind with the same id.
 * The overloads without a component add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;
import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityWithdrawBillsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dateImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Subclasses must pass views in this order. dateImage and viewPager differ in type from their
   * neighbours, so a mismatched order fails the cast rather than silently binding the wrong view.
   */
  protected ActivityWithdrawBillsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dateImage, MagicIndicator magicIndicator, AppToolBar toolbar,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateImage = dateImage;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWithdrawBillsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether root becomes the parent or only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so this layout id governs every overload.
    return ViewDataBinding.<ActivityWithdrawBillsBinding>inflateInternal(inflater, R.layout.activity_withdraw_bills, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityWithdrawBillsBinding>inflateInternal(inflater, R.layout.activity_withdraw_bills, null, false, component);
  }

  public static ActivityWithdrawBillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBillsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_withdraw_bills; the cast depends
    // on that layout id.
    return (ActivityWithdrawBillsBinding)bind(component, view, R.layout.activity_withdraw_bills);
  }
}
