/*
 * Binding for the account bill screen layout, exposing its MagicIndicator, toolbar, filter text
 * view and ViewPager2 as public final fields set once in the constructor. Static inflate and bind
 * factories resolve R.layout.activity_account_bill. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take one.
 * ActivityAccountBillBindingImpl supplies the view instances.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAccountBillBinding extends ViewDataBinding {
  public final MagicIndicator magicIndicator;

  public final AppToolBar toolbar;

  public final AppCompatTextView tvFilter;

  public final ViewPager2 viewPager2;

  /**
   * Fields are assigned only here. The subclass passes views in this parameter order, which
   * differs from its slot order: the indicator comes from slot 2 and the toolbar from slot 1.
   */
  protected ActivityAccountBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, AppToolBar toolbar, AppCompatTextView tvFilter,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.viewPager2 = viewPager2;
  }

  public static ActivityAccountBillBinding inflate(LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountBillBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBillBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root. In either case a non-null root
    // supplies the layout params.
    return ViewDataBinding.<ActivityAccountBillBinding>inflateInternal(inflater, R.layout.activity_account_bill, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAccountBillBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAccountBillBinding>inflateInternal(inflater, R.layout.activity_account_bill, null, false, component);
  }

  public static ActivityAccountBillBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBillBinding bind(View view, Object component) {
    // The result is cast, so the view must have been inflated from activity_account_bill.
    return (ActivityAccountBillBinding)bind(component, view, R.layout.activity_account_bill);
  }
}
