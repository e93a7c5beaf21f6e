/*
 * Gives typed access to the five views of the fragment_with_draw layout: one image, three text
 * views and a button. Callers get an instance from the static bind or inflate methods. These fill
 * in DataBindingUtil's default component and pass the view or inflater, with this layout's id, to
 * ViewDataBinding, then cast what comes back to this type. The subclass locates the views and
 * passes them to the protected constructor, which keeps them in final fields.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentWithDrawBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivWalletWithdraw;

  @NonNull
  public final AppCompatTextView tvDiamond;

  @NonNull
  public final AppCompatTextView tvDiamondNum;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatButton withdrawGold;

  /**
   * _localFieldCount is handed on to ViewDataBinding as the number of observed fields. Each view
   * argument is stored once and never reassigned.
   */
  protected FragmentWithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivWalletWithdraw, AppCompatTextView tvDiamond,
      AppCompatTextView tvDiamondNum, AppCompatTextView tvTips, AppCompatButton withdrawGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWalletWithdraw = ivWalletWithdraw;
    this.tvDiamond = tvDiamond;
    this.tvDiamondNum = tvDiamondNum;
    this.tvTips = tvTips;
    this.withdrawGold = withdrawGold;
  }

  /**
   * Uses whatever default component DataBindingUtil holds. The cast in the two-argument form
   * assumes the view was inflated from fragment_with_draw.
   */
  public static FragmentWithDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and the caller must still add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithDrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWithDrawBinding)ViewDataBinding.bind(component, view, R.layout.fragment_with_draw);
  }

  @Nullable
  @Deprecated
  public static FragmentWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWithDrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_with_draw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with a null parent and attachToRoot false. The layout's
    // root therefore has no parent layout parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWithDrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_with_draw, null, false, component);
  }
}
