/*
 * Holds the single income text view of the view_mine_income layout and offers static inflate and
 * bind entry points. The parameterless and three-argument forms fill in DataBindingUtil's default
 * component. They forward to the deprecated component-taking forms, which call inflateInternal or
 * bind with R.layout.view_mine_income. Instances come from a concrete subclass that finds the view
 * and passes it to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ViewMineIncomeBinding extends ViewDataBinding {
  public final AppCompatTextView incomeText;

  /**
   * Stores the view handed in by the subclass in a final field that is set only here.
   */
  protected ViewMineIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView incomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeText = incomeText;
  }

  public static ViewMineIncomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMineIncomeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMineIncomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineIncomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewMineIncomeBinding>inflateInternal(inflater, R.layout.view_mine_income, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewMineIncomeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewMineIncomeBinding>inflateInternal(inflater, R.layout.view_mine_income, null, false, component);
  }

  @Deprecated
  public static ViewMineIncomeBinding bind(View view, Object component) {
    // Builds a binding over a view already inflated from view_mine_income instead of inflating
    // again.
    return (ViewMineIncomeBinding)bind(component, view, R.layout.view_mine_income);
  }
}
