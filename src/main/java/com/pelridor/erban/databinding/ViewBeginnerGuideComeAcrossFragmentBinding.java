/*
 * Typed holder for the FrameLayout root and tips balloon image view of the
 * view_beginner_guide_come_across_fragment layout. Creation goes through inflate, which builds the
 * views from the layout id, or through bind, which wraps views already inflated. Both paths end in
 * ViewDataBinding and yield the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public abstract class ViewBeginnerGuideComeAcrossFragmentBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout rootLayout;

  /**
   * Only the subclass calls this, with views cast from its bindings array and a local field count
   * of 0.
   */
  protected ViewBeginnerGuideComeAcrossFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipsBalloonImageView = tipsBalloonImageView;
  }
  public final androidx.appcompat.widget.AppCompatImageView tipsBalloonImageView;


  public static ViewBeginnerGuideComeAcrossFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The explicit component overrides DataBindingUtil's default; root and attachToRoot follow
   * LayoutInflater rules.
   */
  @Deprecated
  public static ViewBeginnerGuideComeAcrossFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuideComeAcrossFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide_come_across_fragment, root, attachToRoot, component);
  }
  
  public static ViewBeginnerGuideComeAcrossFragmentBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Equivalent to passing a null parent and attachToRoot false to the overload above.
   */
  @Deprecated
  public static ViewBeginnerGuideComeAcrossFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
    return androidx.databinding.ViewDataBinding.<ViewBeginnerGuideComeAcrossFragmentBinding>inflateInternal(inflater, com.minevo.mobile.R.layout.view_beginner_guide_come_across_fragment, null, false, component);
  }
  
  public static ViewBeginnerGuideComeAcrossFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Passes this layout's id so ViewDataBinding returns a binding of this type, which the cast then
   * exposes.
   */
  @Deprecated
  public static ViewBeginnerGuideComeAcrossFragmentBinding bind(View view, Object component) {
    return (ViewBeginnerGuideComeAcrossFragmentBinding)bind(component, view, com.minevo.mobile.R.layout.view_beginner_guide_come_across_fragment);
  }
  
}
