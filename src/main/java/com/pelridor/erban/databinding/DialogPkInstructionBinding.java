/*
 * Holds typed references to the three id-bearing views of dialog_pk_instruction: a FrameLayout
 * container, a left arrow image and a title text. It also provides static methods to inflate or
 * bind that layout. Every overload reaches a ViewDataBinding helper with the same layout resource.
 * That helper returns the concrete subclass with these final fields set once in the constructor.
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

public abstract class DialogPkInstructionBinding extends ViewDataBinding {
  /**
   * Typed as a FrameLayout, so code can add child views to this container.
   */
  public final FrameLayout container;

  public final AppCompatImageView ivLeftArrow;

  public final AppCompatTextView tvInstructionTitle;

  protected DialogPkInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView ivLeftArrow,
      AppCompatTextView tvInstructionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLeftArrow = ivLeftArrow;
    this.tvInstructionTitle = tvInstructionTitle;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  public static DialogPkInstructionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, so the caller must place the returned root view itself.
   */
  public static DialogPkInstructionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkInstructionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPkInstructionBinding>inflateInternal(inflater, R.layout.dialog_pk_instruction, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogPkInstructionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogPkInstructionBinding>inflateInternal(inflater, R.layout.dialog_pk_instruction, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from dialog_pk_instruction.
   */
  public static DialogPkInstructionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkInstructionBinding bind(View view, Object component) {
    return (DialogPkInstructionBinding)bind(component, view, R.layout.dialog_pk_instruction);
  }
}
