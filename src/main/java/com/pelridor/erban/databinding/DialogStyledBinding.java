/*
 * Serves as the base binding for a general-purpose styled dialog layout with a title, a dismiss
 * icon, a content frame and a button container. All static inflate and bind overloads resolve
 * R.layout.dialog_styled through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass locates the five views and hands them to the
 * protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.view.StackLayout;

public abstract class DialogStyledBinding extends ViewDataBinding {

  /**
   * This is a StackLayout, so buttons are added as children of that view class rather than of a
   * standard layout.
   */
  public final StackLayout buttonContainer;
  /**
   * This is the frame into which the dialog's body view is placed.
   */
  public final FrameLayout contentContainer;
  /**
   * This is the outer frame that lies inside the root, not the root itself.
   */
  public final FrameLayout overallFrame;
  public final AppCompatImageView dismissImageView;
  public final AppCompatTextView titleTextView;

  /**
   * Subclasses must pass views in this order: buttons, content, overall frame, dismiss icon,
   * title. The order is the reverse of their slot numbers in the implementation.
   */
  protected DialogStyledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StackLayout buttonContainer, FrameLayout contentContainer, FrameLayout overallFrame,
      AppCompatImageView dismissImageView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    this.overallFrame = overallFrame;
    this.dismissImageView = dismissImageView;
    this.titleTextView = titleTextView;
  }

  public static DialogStyledBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStyledBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // With attachToParent false, parent only supplies layout params for the root.
    return ViewDataBinding.<DialogStyledBinding>inflateInternal(inflater, R.layout.dialog_styled, parent, attachToParent, component);
  }

  public static DialogStyledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStyledBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the root comes back detached and without container layout params.
    return ViewDataBinding.<DialogStyledBinding>inflateInternal(inflater, R.layout.dialog_styled, null, false, component);
  }

  public static DialogStyledBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStyledBinding bind(View view, Object component) {
    // The layout id lets the binding lookup match the view to this type's implementation.
    return (DialogStyledBinding)bind(component, view, R.layout.dialog_styled);
  }
}
