/*
 * Holds typed references to the five id-bearing views of the dialog_pk_common_notice layout, along
 * with the static methods that inflate or bind it. Each inflate and bind overload ends in a
 * ViewDataBinding helper called with that layout resource. That helper returns the concrete
 * subclass with these final fields set once in its constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogPkCommonNoticeBinding extends ViewDataBinding {
  public final AppCompatTextView btnCancel;

  public final AppCompatButton btnConfirm;

  public final LinearLayoutCompat btnContainer;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvTitle;

  /**
   * Subclasses pass the views found in the inflated tree. btnCancel, tvContent and tvTitle share
   * one type, so passing them in the wrong order still compiles and silently swaps the fields.
   */
  protected DialogPkCommonNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatButton btnConfirm,
      LinearLayoutCompat btnContainer, AppCompatTextView tvContent,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnContainer = btnContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root, as with LayoutInflater.
   */
  public static DialogPkCommonNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  public static DialogPkCommonNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkCommonNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPkCommonNoticeBinding>inflateInternal(inflater, R.layout.dialog_pk_common_notice, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogPkCommonNoticeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogPkCommonNoticeBinding>inflateInternal(inflater, R.layout.dialog_pk_common_notice, null, false, component);
  }

  /**
   * The view must have been inflated from this layout, since the result is cast to this subclass.
   */
  public static DialogPkCommonNoticeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkCommonNoticeBinding bind(View view, Object component) {
    return (DialogPkCommonNoticeBinding)bind(component, view, R.layout.dialog_pk_common_notice);
  }
}
