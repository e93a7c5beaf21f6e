/*
 * Declares the typed fields for the two views of the dialog_login_module_progress layout, an
 * SVGAImageView and an AppCompatTextView, and the factory methods that produce them. Every inflate
 * and bind overload ends in a ViewDataBinding call with this layout id. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take it.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public abstract class DialogLoginModuleProgressBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView animaView;

  @NonNull
  public final AppCompatTextView tvContentText;

  /**
   * Stores the two views exactly as a subclass passes them; nothing is bound to them here.
   */
  protected DialogLoginModuleProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull SVGAImageView animaView,
      @NonNull AppCompatTextView tvContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animaView = animaView;
    this.tvContentText = tvContentText;
  }

  @NonNull
  public static DialogLoginModuleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root, if non-null,
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginModuleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginModuleProgressBinding>inflateInternal(inflater, R.layout.dialog_login_module_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginModuleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginModuleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginModuleProgressBinding>inflateInternal(inflater, R.layout.dialog_login_module_progress, null, false, component);
  }

  public static DialogLoginModuleProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginModuleProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the view to have been inflated from this layout, and the outcome is cast to this
    // type.
    return (DialogLoginModuleProgressBinding)bind(component, view, R.layout.dialog_login_module_progress);
  }
}
