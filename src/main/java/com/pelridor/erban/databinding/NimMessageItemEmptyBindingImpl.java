/*
 * Binds a layout whose only mapped view is a DrawableTextView, emptyText, and which has no
 * variables or expressions. The constructor maps the root into a one-slot array, passes slot 0 to
 * the base class, clears its tag and calls invalidateAll to queue one rebind. mDirtyFlags only
 * records whether that pass is still pending, and executeBindings just clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class NimMessageItemEmptyBindingImpl extends NimMessageItemEmptyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1 with every bit set, so hasPendingBindings is true from construction;
   * invalidateAll then narrows it to the single 0x1 bit.
   */
  private long mDirtyFlags = -1L;

  public NimMessageItemEmptyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
  }
  private NimMessageItemEmptyBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, 0
        , (DrawableTextView) bindings[0]
        );
    this.emptyText.setTag(null);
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
    // No variable id is handled, yet every call reports success and the value is dropped.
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
