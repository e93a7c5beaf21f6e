/*
 * Concrete binding for the bill filter popup. It locates the root ConstraintLayout and four
 * children by id, then hands the children to the base class. Because the layout has no variables
 * or expressions, invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty flag. The constructor ends by calling invalidateAll, so one rebind is queued.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class PopwindowAunoutBillFilterBindingImpl extends PopwindowAunoutBillFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 follow this order: recycler_view, btn_reset, btn_ok, guideline; slot 0 is
    // reserved for the root.
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.btn_reset, 2);
    sViewsWithIds.put(R.id.btn_ok, 3);
    sViewsWithIds.put(R.id.guideline, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PopwindowAunoutBillFilterBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View root) {
    // Five slots hold the root plus four id-mapped views; a missing or differently typed view
    // fails the casts in the next constructor.
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private PopwindowAunoutBillFilterBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // Parameter order is btnOk, btnReset, guideline, recyclerView, so the slots read are 3, 2, 4,
    // 1 rather than ascending.
    super(component, root, 0
        , (AppCompatButton) bindings[3]
        , (DrawableTextView) bindings[2]
        , (Guideline) bindings[4]
        , (RecyclerView) bindings[1]
        );
    // Only the root keeps a private field; its tag is cleared and then setRootTag stores this
    // binding on the root view.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        mDirtyFlags = 0;
    }
  }
}
