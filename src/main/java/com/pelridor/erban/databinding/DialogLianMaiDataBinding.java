/*
 * Declares the typed view fields for the dialog_lian_mai_data layout and the static ways to obtain
 * them. Every inflate overload reaches ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads wrap a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views a
 * subclass hands it, so the fields are fixed once the binding is built.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class DialogLianMaiDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView chechTip;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView dtConfirm;

  @NonNull
  public final RecyclerView rvPayIncomeList;

  /**
   * Only subclasses call this constructor, and it stores the four views, already cast, exactly as
   * given.
   */
  protected DialogLianMaiDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView chechTip, @NonNull CheckBox checkAll, @NonNull TextView dtConfirm,
      @NonNull RecyclerView rvPayIncomeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chechTip = chechTip;
    this.checkAll = checkAll;
    this.dtConfirm = dtConfirm;
    this.rvPayIncomeList = rvPayIncomeList;
  }

  @NonNull
  public static DialogLianMaiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLianMaiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLianMaiDataBinding>inflateInternal(inflater, R.layout.dialog_lian_mai_data, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLianMaiDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLianMaiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root gets no layout params from a parent and is left
    // unattached.
    return ViewDataBinding.<DialogLianMaiDataBinding>inflateInternal(inflater, R.layout.dialog_lian_mai_data, null, false, component);
  }

  public static DialogLianMaiDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLianMaiDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under this layout id and casts the result to this type.
    return (DialogLianMaiDataBinding)bind(component, view, R.layout.dialog_lian_mai_data);
  }
}
