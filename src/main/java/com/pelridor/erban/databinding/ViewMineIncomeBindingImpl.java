/*
 * Concrete binding for view_mine_income whose two views are both found through binding tags, since
 * sViewsWithIds is null. mapBindings fills a two-slot array from the root views: slot 0 is the
 * root text and slot 1 the income text. No variables or observed fields exist, so the dirty flag
 * only records whether executeBindings has run since the last invalidateAll.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMineIncomeBindingImpl extends ViewMineIncomeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  private final AppCompatTextView rootText;

  public ViewMineIncomeBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    // A size of 2 matches the two tagged views, and a null id map means no view is looked up by
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewMineIncomeBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Removes the lookup tags from both views once they are stored.
    this.incomeText.setTag(null);
    this.rootText = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
    this.rootText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and ignores the value, since nothing is bound.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all the work, so hasPendingBindings reports false afterwards.
      mDirtyFlags = 0;
    }
  }
}
