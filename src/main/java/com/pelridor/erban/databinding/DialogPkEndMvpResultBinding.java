/*
 * Holds typed references to five views of the dialog_pk_end_mvp_result layout: a background and a
 * user image, plus title, user name and countdown text views. It also provides static methods to
 * inflate or bind that layout. Each overload ends in a ViewDataBinding helper called with that
 * layout resource. That helper returns the concrete subclass with these final fields set once.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogPkEndMvpResultBinding extends ViewDataBinding {
  public final AppCompatImageView bg;

  public final AppCompatImageView ivUserImage;

  public final AppCompatTextView tvCountDown;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvUserName;

  /**
   * bg and ivUserImage share a type, as do the three text views. Arguments given in the wrong
   * order therefore compile and silently swap fields.
   */
  protected DialogPkEndMvpResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bg, AppCompatImageView ivUserImage,
      AppCompatTextView tvCountDown, AppCompatTextView tvTitle, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivUserImage = ivUserImage;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  public static DialogPkEndMvpResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  public static DialogPkEndMvpResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkEndMvpResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPkEndMvpResultBinding>inflateInternal(inflater, R.layout.dialog_pk_end_mvp_result, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogPkEndMvpResultBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogPkEndMvpResultBinding>inflateInternal(inflater, R.layout.dialog_pk_end_mvp_result, null, false, component);
  }

  /**
   * The view must come from this layout, since the result is cast to this subclass.
   */
  public static DialogPkEndMvpResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkEndMvpResultBinding bind(View view, Object component) {
    return (DialogPkEndMvpResultBinding)bind(component, view, R.layout.dialog_pk_end_mvp_result);
  }
}
