/*
 * Holds typed references to the seven views of the layout_pic_login_dialog tree, plus static
 * factories that either inflate that layout or bind an existing root. All factories reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * subclass created there passes the found views into the protected constructor. The overloads that
 * omit the component use DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers obtain instances only through inflate or bind, never by construction, because only the
 * subclass knows where each view sits in the tree.
 */
public abstract class LayoutPicLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout picLoginButton;

  @NonNull
  public final TextView picLoginFailMsg;

  @NonNull
  public final EditText picLoginInput;

  @NonNull
  public final TextView picLoginTitle;

  @NonNull
  public final View v1;

  /**
   * Parameters come in the same order the subclass casts its mapped views. Swapping two parameters
   * of the same type would still compile but would store the wrong view.
   */
  protected LayoutPicLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, LinearLayout picLoginButton, TextView picLoginFailMsg,
      EditText picLoginInput, TextView picLoginTitle, View v1) {
    // Base setup comes first; the subclass passes 0 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.picLoginButton = picLoginButton;
    this.picLoginFailMsg = picLoginFailMsg;
    this.picLoginInput = picLoginInput;
    this.picLoginTitle = picLoginTitle;
    this.v1 = v1;
  }

  @NonNull
  public static LayoutPicLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot is ignored by LayoutInflater and no parent layout params are
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPicLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPicLoginDialogBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.layout_pic_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPicLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPicLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPicLoginDialogBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.layout_pic_login_dialog, null, false, component);
  }

  @NonNull
  public static LayoutPicLoginDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_pic_login_dialog, since the layout id
    // decides which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPicLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPicLoginDialogBinding)ViewDataBinding.<LayoutPicLoginDialogBinding>bind(component, view, com.minevo.mobile.R.layout.layout_pic_login_dialog);
  }
}
