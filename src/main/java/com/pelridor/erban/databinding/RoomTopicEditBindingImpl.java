/*
 * Concrete binding for room_topic_edit. It finds the toolbar and two edit fields by ID under a
 * LinearLayout root and hands them to the base class. It keeps a dirty flag for rebinds, which
 * carry no data because the layout has no variables or observables. mapBindings runs first, then
 * the private constructor uses its array and queues one rebind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class RoomTopicEditBindingImpl extends RoomTopicEditBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The toolbar gets slot 1 and the edits slots 2 and 3; slot 0 is the root, giving the array
    // size of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.edt_topic_title, 2);
    sViewsWithIds.put(R.id.edt_topic_content, 3);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public RoomTopicEditBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RoomTopicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matches the base constructor, not the slot numbers: contentEdit is bindings[3]
    // (edt_topic_content), titleEdit is bindings[2] (edt_topic_title) and toolbar is bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag used to find the root in slot 0, before setRootTag stores this binding
    // on it.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting flags with one pending bit before asking for a rebind.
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
      // No variables exist, so the value is ignored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable change schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a rebind just resets the flags to 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
