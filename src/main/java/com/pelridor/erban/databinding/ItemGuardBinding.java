/*
 * Gives typed access to the views of item_guard: left and right images, an icon, and four
 * TextViews named first to fourth. The constructor stores each view once in a public final field,
 * and nothing here sets their content. The overloads without a component fetch DataBindingUtil's
 * default and forward to deprecated overloads. Those pass R.layout.item_guard to the
 * ViewDataBinding helpers and cast what they return.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemGuardBinding extends ViewDataBinding {

  public final AppCompatImageView leftImageView;

  public final AppCompatImageView rightImageView;

  public final ImageView iconImageView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  /**
   * Subclasses pass the seven views in this order, and the base class keeps the component, the
   * root and the local field count.
   */
  protected ItemGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImageView, AppCompatImageView rightImageView, ImageView iconImageView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.iconImageView = iconImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  public static ItemGuardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGuardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuardBinding bind(View view, Object component) {
    // The layout id selects which binding the helper creates, so the cast holds for views of
    // item_guard.
    return (ItemGuardBinding)bind(component, view, R.layout.item_guard);
  }

  @Deprecated
  public static ItemGuardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemGuardBinding)inflateInternal(inflater, R.layout.item_guard, root, attachToRoot, component);
  }

  public static ItemGuardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuardBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a tree that has no parent.
    return (ItemGuardBinding)inflateInternal(inflater, R.layout.item_guard, null, false, component);
  }
}
