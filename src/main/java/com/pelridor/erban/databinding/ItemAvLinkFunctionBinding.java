/*
 * Exposes the four control text views and the spacer of the item_av_link_function layout as final
 * fields. Static bind and inflate helpers either wrap an existing view or inflate the layout anew.
 * Overloads without a component pass DataBindingUtil's default component on to the ones that take
 * it.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemAvLinkFunctionBinding extends ViewDataBinding {

  public final AppCompatTextView disconnectIcon;

  public final AppCompatTextView micIcon;

  public final AppCompatTextView mirrorIcon;

  public final AppCompatTextView switchCameraIcon;

  public final Space spacer;

  /**
   * Four arguments share AppCompatTextView, so only their position decides which control each
   * field holds.
   */
  protected ItemAvLinkFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView disconnectIcon, AppCompatTextView micIcon, AppCompatTextView mirrorIcon,
      AppCompatTextView switchCameraIcon, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disconnectIcon = disconnectIcon;
    this.micIcon = micIcon;
    this.mirrorIcon = mirrorIcon;
    this.switchCameraIcon = switchCameraIcon;
    this.spacer = spacer;
  }

  public static ItemAvLinkFunctionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAvLinkFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkFunctionBinding bind(View view, Object component) {
    // bind does not inflate anything: the view must already be the root of this layout.
    return (ItemAvLinkFunctionBinding) bind(component, view, R.layout.item_av_link_function);
  }

  @Deprecated
  public static ItemAvLinkFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null. When given, it supplies layout parameters, and the view is added to it
    // only if attachToRoot is true.
    return (ItemAvLinkFunctionBinding) inflateInternal(inflater, R.layout.item_av_link_function, root, attachToRoot, component);
  }

  public static ItemAvLinkFunctionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkFunctionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Behaves like the previous overload with no parent and no attaching, so the caller adds the
    // returned root view.
    return (ItemAvLinkFunctionBinding) inflateInternal(inflater, R.layout.item_av_link_function, null, false, component);
  }
}
