/*
 * Serves as the base binding for the top-up urge-to-stay dialog layout. It exposes a confirm
 * button, a close icon, an icon image, a constraint Guideline, and primary, subtitle and countdown
 * text views. Every static inflate or bind overload resolves R.layout.dialog_top_up_urge_to_stay
 * through ViewDataBinding, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogTopUpUrgeToStayBinding extends ViewDataBinding {

  public final AppCompatButton confirmButton;
  /**
   * This is a ConstraintLayout Guideline, which positions other views and draws nothing itself.
   */
  public final Guideline guideline;
  public final AppCompatImageView closeImageView;
  public final AppCompatImageView iconImageView;
  /**
   * Only the view is held here, so whatever updates the countdown text lives outside this class.
   */
  public final AppCompatTextView countdownTextView;
  public final AppCompatTextView primaryTextView;
  public final AppCompatTextView subtitleTextView;

  /**
   * The parameter order differs from the field order: primaryTextView comes first and
   * countdownTextView last. A subclass must pass views in this parameter order, or views will be
   * assigned to the wrong fields.
   */
  protected DialogTopUpUrgeToStayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView primaryTextView, AppCompatButton confirmButton,
      Guideline guideline, AppCompatImageView closeImageView, AppCompatImageView iconImageView,
      AppCompatTextView subtitleTextView, AppCompatTextView countdownTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryTextView = primaryTextView;
    this.confirmButton = confirmButton;
    this.guideline = guideline;
    this.closeImageView = closeImageView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.countdownTextView = countdownTextView;
  }

  public static DialogTopUpUrgeToStayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params, and the caller adds the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopUpUrgeToStayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // The layout id chooses the layout inflated here.
    return ViewDataBinding.<DialogTopUpUrgeToStayBinding>inflateInternal(inflater, R.layout.dialog_top_up_urge_to_stay, parent, attachToParent, component);
  }

  public static DialogTopUpUrgeToStayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopUpUrgeToStayBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return ViewDataBinding.<DialogTopUpUrgeToStayBinding>inflateInternal(inflater, R.layout.dialog_top_up_urge_to_stay, null, false, component);
  }

  public static DialogTopUpUrgeToStayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopUpUrgeToStayBinding bind(View view, Object component) {
    // The cast assumes the layout id resolves the view to an implementation of this type.
    return (DialogTopUpUrgeToStayBinding)bind(component, view, R.layout.dialog_top_up_urge_to_stay);
  }
}
