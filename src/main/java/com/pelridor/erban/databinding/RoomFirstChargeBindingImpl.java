/*
 * Concrete binding for room_first_charge. It takes the root ConstraintLayout from a one-slot
 * bindings array and keeps only a pending-rebind flag, because the layout has no bound views,
 * variables or observables.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RoomFirstChargeBindingImpl extends RoomFirstChargeBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No child is looked up by ID; only the root is mapped, into slot 0.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RoomFirstChargeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 1 covers just the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private RoomFirstChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes no views, so only the component, root and a local field count of
    // 0 are passed.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag mapBindings used to find the root, before setRootTag stores this
    // binding on the view.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Leaves one rebind pending; running it only resets the flags.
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
      // Nothing is bound, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
