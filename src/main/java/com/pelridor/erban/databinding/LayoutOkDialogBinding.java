/*
 * Gives typed access to the cancel, ok and message TextViews of layout_ok_dialog, plus the static
 * factories that inflate or bind the layout. The overloads without a component fill in
 * DataBindingUtil's default component. Inflation then goes through
 * ViewDataBinding.inflateInternal, and binding goes through ViewDataBinding.bind, both with this
 * layout id. The concrete subclass finds the three views and passes them to the protected
 * constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutOkDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvMsg;

  /**
   * All three arguments are TextViews, so the order btnCancel, btnOk, tvMsg is not checked by the
   * compiler.
   */
  protected LayoutOkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. When it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOkDialogBinding>inflateInternal(inflater, R.layout.layout_ok_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not added anywhere.
    return ViewDataBinding.<LayoutOkDialogBinding>inflateInternal(inflater, R.layout.layout_ok_dialog, null, false, component);
  }

  public static LayoutOkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is selected by the layout id, so the cast assumes the view came from
    // layout_ok_dialog.
    return (LayoutOkDialogBinding)bind(component, view, R.layout.layout_ok_dialog);
  }
}
