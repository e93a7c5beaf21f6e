/*
 * Typed handle for the activity_my_certification layout, holding a toolbar and three BillItemView
 * rows as final public fields. Each static bind or inflate overload passes
 * R.layout.activity_my_certification to the ViewDataBinding helpers and casts the result to this
 * type. Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that accept one.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.me.bill.BillItemView;

public abstract class ActivityMyCertificationBinding extends ViewDataBinding {
  public final AppToolBar appToolBar;

  public final BillItemView billItemFirst;

  public final BillItemView billItemSecond;

  public final BillItemView billItemThird;

  /**
   * Only subclasses call this; they must pass the three bill rows in first, second, third order,
   * since each goes straight into the field of that name.
   */
  protected ActivityMyCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppToolBar appToolBar, BillItemView billItemFirst,
      BillItemView billItemSecond, BillItemView billItemThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolBar = appToolBar;
    this.billItemFirst = billItemFirst;
    this.billItemSecond = billItemSecond;
    this.billItemThird = billItemThird;
  }

  public static ActivityMyCertificationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root only to build layout
   * parameters.
   */
  public static ActivityMyCertificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCertificationBinding bind(View view, Object component) {
    // Works only when view is the root of this layout, because the returned object is cast to this
    // type.
    return (ActivityMyCertificationBinding)bind(component, view, R.layout.activity_my_certification);
  }

  @Deprecated
  public static ActivityMyCertificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityMyCertificationBinding)inflateInternal(inflater, R.layout.activity_my_certification, root, attachToRoot, component);
  }

  /**
   * No parent: the result is detached and its root's layout parameters are not resolved against a
   * container.
   */
  public static ActivityMyCertificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCertificationBinding inflate(LayoutInflater inflater, Object component) {
    // Same parentless inflation as above, but with the given component.
    return (ActivityMyCertificationBinding)inflateInternal(inflater, R.layout.activity_my_certification, null, false, component);
  }
}
