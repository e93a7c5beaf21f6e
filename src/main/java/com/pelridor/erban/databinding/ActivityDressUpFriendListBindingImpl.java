/*
 * Resolves the dress-up friend list views from an inflated LinearLayoutCompat root and passes them
 * to ActivityDressUpFriendListBinding. mapBindings fills five slots from the static ID table. The
 * private constructor casts the slots, tags the root and calls invalidateAll. The dirty flag is
 * set there, read by hasPendingBindings and cleared by executeBindings, all under one lock.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityDressUpFriendListBindingImpl extends ActivityDressUpFriendListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.status_layout, 3);
    // rv_base_list takes slot 4, the highest, which is why the array is sized 5.
    sViewsWithIds.put(R.id.rv_base_list, 4);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityDressUpFriendListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDressUpFriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view at its slot; for example, slot 2 holds et_search, so it is
    // cast to SearchEditText.
    super(bindingComponent, root, 0
        , (com.minevo.mobile.feature.widget.SearchEditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.minevo.mobile.feature.common.widget.StatusLayout) bindings[3]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Runs last in the constructor, after the fields are set, so the rebind it requests works on a
    // fully built binding.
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
