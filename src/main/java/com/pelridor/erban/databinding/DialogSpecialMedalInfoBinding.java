/*
 * Serves as the base binding for the special-medal info dialog layout. It exposes the medal image,
 * nickname, description and overdue-date text views, plus the LinearLayout that contains them.
 * Every static inflate or bind overload resolves R.layout.dialog_special_medal_info through
 * ViewDataBinding, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;

public abstract class DialogSpecialMedalInfoBinding extends ViewDataBinding {

  public final AppCompatTextView descriptionTextView;
  /**
   * This is typed as SVGALifecycleImageView, not a plain image view, so any code that fills it
   * works through that class.
   */
  public final SVGALifecycleImageView medalImageView;
  public final AppCompatTextView nicknameTextView;
  public final AppCompatTextView overdueDateTextView;
  /**
   * This is an inner container and not the binding's root view, which a subclass keeps separately.
   */
  public final LinearLayout rootLayout;

  /**
   * The parameter order differs from the field order: description comes first and rootLayout last.
   * A subclass must follow this parameter order, or views will land in the wrong fields.
   */
  protected DialogSpecialMedalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView descriptionTextView,
      SVGALifecycleImageView medalImageView, AppCompatTextView nicknameTextView,
      AppCompatTextView overdueDateTextView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.medalImageView = medalImageView;
    this.nicknameTextView = nicknameTextView;
    this.overdueDateTextView = overdueDateTextView;
    this.rootLayout = rootLayout;
  }

  public static DialogSpecialMedalInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpecialMedalInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // With attachToParent false, parent only provides layout params, and the caller adds the root
    // itself.
    return ViewDataBinding.<DialogSpecialMedalInfoBinding>inflateInternal(inflater, R.layout.dialog_special_medal_info, parent, attachToParent, component);
  }

  public static DialogSpecialMedalInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpecialMedalInfoBinding inflate(LayoutInflater inflater, Object component) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return ViewDataBinding.<DialogSpecialMedalInfoBinding>inflateInternal(inflater, R.layout.dialog_special_medal_info, null, false, component);
  }

  public static DialogSpecialMedalInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpecialMedalInfoBinding bind(View view, Object component) {
    // The cast relies on the layout id mapping the view to this type's implementation.
    return (DialogSpecialMedalInfoBinding)bind(component, view, R.layout.dialog_special_medal_info);
  }
}
