/*
 * Concrete binding for view_room_ticket_minimum_float. mapBindings fills two slots from the root
 * views. Slot 1 comes from R.id.value_text_view through sViewsWithIds, and slot 0, the root
 * FrameLayout, is found by tag. No variables or observed fields exist, so the dirty flag only
 * marks whether executeBindings has run since the last invalidateAll.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ViewRoomTicketMinimumFloatBindingImpl extends ViewRoomTicketMinimumFloatBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * One id maps to slot 1, leaving slot 0 for the tagged root container.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.value_text_view, 1);
  }
  private long mDirtyFlags = -1L;
  private final FrameLayout rootContainer;

  public ViewRoomTicketMinimumFloatBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewRoomTicketMinimumFloatBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (com.minevo.mobile.room.avroom.widget.ScrollNumericTextView) bindings[1]
        );
    this.rootContainer = (android.widget.FrameLayout) bindings[0];
    // Only the root was located by tag, so only its tag is cleared.
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
    // Any variable id is accepted and its value ignored.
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
