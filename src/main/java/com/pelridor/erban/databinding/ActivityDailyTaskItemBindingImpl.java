/*
 * Fills ActivityDailyTaskItemBinding from an inflated RelativeLayout root. mapBindings places the
 * root in slot 0 and the six listed children in slots 1 to 6, and the private constructor casts
 * the slots and hands them on. The mDirtyFlags field is declared last but is initialized before
 * the constructor body runs. It is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under the same lock.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityDailyTaskItemBindingImpl extends ActivityDailyTaskItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_task, 1);
    sViewsWithIds.put(R.id.tv_task_name, 2);
    sViewsWithIds.put(R.id.tv_reward, 3);
    sViewsWithIds.put(R.id.dt_uncompleted, 4);
    sViewsWithIds.put(R.id.dt_received, 5);
    sViewsWithIds.put(R.id.dt_unclaimed, 6);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityDailyTaskItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one more than the highest slot, 6, so every table entry has a place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDailyTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, so the slots are read out of order: 5, 6,
    // 4, 1, 3, 2.
    super(bindingComponent, root, 0
        , (com.qualerix.androidx.widget.DrawableTextView) bindings[5]
        , (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
        , (com.qualerix.androidx.widget.DrawableTextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with 1; any nonzero value makes hasPendingBindings
        // return true.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored: every variableId is reported as handled and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // 此布局没有绑定表达式，只需重置脏数据标志
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
