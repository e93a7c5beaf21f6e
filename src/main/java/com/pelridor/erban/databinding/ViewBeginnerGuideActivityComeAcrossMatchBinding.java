/*
 * Wraps the view_beginner_guide_activity_come_across_match layout, exposing a ConstraintLayout
 * root and an AppCompatTextView as final fields. Every static factory forwards this layout id to
 * ViewDataBinding, which inflates or wraps the views and returns the concrete subclass. The
 * deprecated overloads differ only in accepting an explicit binding component.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public abstract class ViewBeginnerGuideActivityComeAcrossMatchBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Unlike the root-first order elsewhere, the text view comes first here; the subclass passes
   * bindings[1] then bindings[0] to match.
   */
  protected ViewBeginnerGuideActivityComeAcrossMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView arrowHorizontalTextView, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowHorizontalTextView = arrowHorizontalTextView;
    this.rootLayout = rootLayout;
  }
  public final androidx.appcompat.widget.AppCompatTextView arrowHorizontalTextView;


  /**
   * Uses the default component. attachToRoot true adds the inflated tree to root; false only
   * borrows root's layout params.
   */
  public static ViewBeginnerGuideActivityComeAcrossMatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewBeginnerGuideActivityComeAcrossMatchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuideActivityComeAcrossMatchBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide_activity_come_across_match, root, attachToRoot, component);
  }
  
  public static ViewBeginnerGuideActivityComeAcrossMatchBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * A null parent and attachToRoot false are fixed here, so the caller adds the returned root to a
   * container itself.
   */
  @Deprecated
  public static ViewBeginnerGuideActivityComeAcrossMatchBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuideActivityComeAcrossMatchBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide_activity_come_across_match, null, false, component);
  }
  
  public static ViewBeginnerGuideActivityComeAcrossMatchBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Returns the binding for a view already built from this layout, using the given component.
   */
  @Deprecated
  public static ViewBeginnerGuideActivityComeAcrossMatchBinding bind(View view, Object component) {
    return (ViewBeginnerGuideActivityComeAcrossMatchBinding)bind(component, view, com.minevo.mobile.R.layout.view_beginner_guide_activity_come_across_match);
  }
  
}
