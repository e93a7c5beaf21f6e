/*
 * Gives typed access to the cancel and ok DrawableTextViews and the message TextView of
 * layout_ok_cancel_v2_dialog, plus the static factories that create or attach the layout. The
 * shorter inflate overloads fill in DataBindingUtil's default component and then reach
 * ViewDataBinding.inflateInternal with this layout id. bind works the same way through
 * ViewDataBinding.bind. The concrete subclass finds the three views and hands them to the
 * protected constructor.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class LayoutOkCancelV2DialogBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView btnCancel;

  @NonNull
  public final DrawableTextView btnOk;

  @NonNull
  public final TextView tvMsg;

  /**
   * Arguments arrive in the order btnCancel, btnOk, tvMsg. Both buttons have the same type, so the
   * compiler would not catch the two being swapped.
   */
  protected LayoutOkCancelV2DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView btnCancel, DrawableTextView btnOk, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutOkCancelV2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOkCancelV2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOkCancelV2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOkCancelV2DialogBinding>inflateInternal(inflater, R.layout.layout_ok_cancel_v2_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOkCancelV2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout params to the root view.
    return ViewDataBinding.<LayoutOkCancelV2DialogBinding>inflateInternal(inflater, R.layout.layout_ok_cancel_v2_dialog, null, false, component);
  }

  public static LayoutOkCancelV2DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOkCancelV2DialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by the layout id, so this cast assumes the view came from
    // layout_ok_cancel_v2_dialog.
    return (LayoutOkCancelV2DialogBinding)bind(component, view, R.layout.layout_ok_cancel_v2_dialog);
  }
}
