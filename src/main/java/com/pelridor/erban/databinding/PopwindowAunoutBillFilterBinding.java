/*
 * Abstract binding for the popwindow_aunout_bill_filter layout, holding an AppCompatButton btnOk,
 * a DrawableTextView btnReset, a Guideline and a RecyclerView as public final fields. Callers get
 * an instance through the static methods: bind wraps an already inflated root, and inflate creates
 * a new one. The non-deprecated overloads supply DataBindingUtil's default component and forward
 * to deprecated overloads that pass this layout id to ViewDataBinding's bind or inflateInternal
 * and cast the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class PopwindowAunoutBillFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final DrawableTextView btnReset;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the views in alphabetical field order; the subclass chooses the matching array slot for
   * each.
   */
  protected PopwindowAunoutBillFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOk, DrawableTextView btnReset, Guideline guideline,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopwindowAunoutBillFilterBinding bind(@NonNull View view) {
    // Expects the root view of this layout; the default component is null unless one was
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowAunoutBillFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowAunoutBillFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowAunoutBillFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns for this layout id to this type.
    return (PopwindowAunoutBillFilterBinding)bind(component, view, R.layout.popwindow_aunout_bill_filter);
  }

  @NonNull
  @Deprecated
  public static PopwindowAunoutBillFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is used only for layout parameters and the view
    // comes back detached.
    return (PopwindowAunoutBillFilterBinding)inflateInternal(inflater, R.layout.popwindow_aunout_bill_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopwindowAunoutBillFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null root and attachToRoot false.
    return (PopwindowAunoutBillFilterBinding)inflateInternal(inflater, R.layout.popwindow_aunout_bill_filter, null, false, component);
  }
}
