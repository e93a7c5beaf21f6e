/*
 * Typed view handle for the activity_medal_user layout: a toolbar, a title text view, an edit text
 * view and a FrameLayout container, each held as a final public field. Every static factory ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.activity_medal_user and casts the
 * result to this type. Variants without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityMedalUserBinding extends ViewDataBinding {
  public final AppToolBar appToolBar;

  public final FrameLayout container;

  public final TextView editMedal;

  public final AppCompatTextView titleMedal;

  /**
   * Parameter order is appToolBar, container, editMedal, titleMedal, which differs from the slot
   * order in the subclass. Each cast there is matched to its parameter, so reordering here means
   * reordering there too.
   */
  protected ActivityMedalUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar appToolBar, FrameLayout container, TextView editMedal,
      AppCompatTextView titleMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.container = container;
    this.editMedal = editMedal;
    this.titleMedal = titleMedal;
  }

  public static ActivityMedalUserBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ActivityMedalUserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalUserBinding bind(View view, Object component) {
    return (ActivityMedalUserBinding)bind(component, view, R.layout.activity_medal_user);
  }

  @Deprecated
  public static ActivityMedalUserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityMedalUserBinding)inflateInternal(inflater, R.layout.activity_medal_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static ActivityMedalUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalUserBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityMedalUserBinding)inflateInternal(inflater, R.layout.activity_medal_user, null, false, component);
  }
}
