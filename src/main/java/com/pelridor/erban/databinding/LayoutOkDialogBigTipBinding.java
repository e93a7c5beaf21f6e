/*
 * Gives typed access to the ok TextView, the message TextView and the tip TextView of
 * layout_ok_dialog_big_tip, plus the static factories that inflate or bind the layout. The
 * overloads without a component fill in DataBindingUtil's default component. Inflation then goes
 * through ViewDataBinding.inflateInternal, and binding goes through ViewDataBinding.bind, both
 * with this layout id. The concrete subclass supplies the three located views.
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

public abstract class LayoutOkDialogBigTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageTips;

  /**
   * All three views have the same type, so the order btnOk, message, messageTips is enforced only
   * by the callers, not by the compiler.
   */
  protected LayoutOkDialogBigTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, TextView message, TextView messageTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.message = message;
    this.messageTips = messageTips;
  }

  @NonNull
  public static LayoutOkDialogBigTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. When it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOkDialogBigTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOkDialogBigTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOkDialogBigTipBinding>inflateInternal(inflater, R.layout.layout_ok_dialog_big_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOkDialogBigTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<LayoutOkDialogBigTipBinding>inflateInternal(inflater, R.layout.layout_ok_dialog_big_tip, null, false, component);
  }

  public static LayoutOkDialogBigTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOkDialogBigTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id, so the cast assumes the view was inflated from
    // layout_ok_dialog_big_tip.
    return (LayoutOkDialogBigTipBinding)bind(component, view, R.layout.layout_ok_dialog_big_tip);
  }
}
