/*
 * Exposes the two text views of item_av_linking, an apply text and a wait time text, with static
 * bind and inflate helpers. Overloads without a component pass DataBindingUtil's default component
 * to the ones that take one, which then either bind an existing view or inflate the layout.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemAvLinkingBinding extends ViewDataBinding {

  public final AppCompatTextView applyText;

  public final AppCompatTextView waitTimeText;

  /**
   * The two arguments share a type, so their order alone decides which field gets which view.
   */
  protected ItemAvLinkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView applyText, AppCompatTextView waitTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyText = applyText;
    this.waitTimeText = waitTimeText;
  }

  public static ItemAvLinkingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAvLinkingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkingBinding bind(View view, Object component) {
    // Binds an existing view of this layout; no inflation happens.
    return (ItemAvLinkingBinding) bind(component, view, R.layout.item_av_linking);
  }

  @Deprecated
  public static ItemAvLinkingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The view joins root only when attachToRoot is true; otherwise root just provides layout
    // parameters.
    return (ItemAvLinkingBinding) inflateInternal(inflater, R.layout.item_av_linking, root, attachToRoot, component);
  }

  public static ItemAvLinkingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkingBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the returned root is not attached anywhere.
    return (ItemAvLinkingBinding) inflateInternal(inflater, R.layout.item_av_linking, null, false, component);
  }
}
