/*
 * Gives typed access to three views of item_gift_combo_new: a CircularProgressIndicator, a title
 * text and a count text. The constructor keeps them in public final fields. The bind and inflate
 * overloads either take a component or fetch the default one. The deprecated overloads pass
 * R.layout.item_gift_combo_new to the ViewDataBinding helpers and cast the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.minevo.mobile.R;

public abstract class ItemGiftComboNewBinding extends ViewDataBinding {

  public final CircularProgressIndicator progressIndicator;

  public final AppCompatTextView titleTextView;

  public final AppCompatTextView countTextView;

  /**
   * Subclasses pass the indicator, title and count in this order, and the base class keeps the
   * component, the root and the field count.
   */
  protected ItemGiftComboNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, AppCompatTextView titleTextView,
      AppCompatTextView countTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.titleTextView = titleTextView;
    this.countTextView = countTextView;
  }

  public static ItemGiftComboNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGiftComboNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftComboNewBinding bind(View view, Object component) {
    return (ItemGiftComboNewBinding)bind(component, view, R.layout.item_gift_combo_new);
  }

  @Deprecated
  public static ItemGiftComboNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, and false only borrows
    // root's layout parameters.
    return (ItemGiftComboNewBinding)inflateInternal(inflater, R.layout.item_gift_combo_new, root, attachToRoot, component);
  }

  public static ItemGiftComboNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftComboNewBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false gives a detached tree.
    return (ItemGiftComboNewBinding)inflateInternal(inflater, R.layout.item_gift_combo_new, null, false, component);
  }
}
