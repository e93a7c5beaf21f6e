/*
 * Concrete binding for the private chat item, whose one mapped view is the root DrawableTextView
 * exposed as contentText. It has no variables, observed fields or expressions. Construction maps
 * the views, hands slot 0 to the base, then queues a rebind through invalidateAll; executeBindings
 * only resets the dirty flag that pass leaves behind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class NimMessageItemPrivateChatBindingImpl extends NimMessageItemPrivateChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The -1 start value keeps hasPendingBindings true even before invalidateAll sets the 0x1 bit.
   */
  private long mDirtyFlags = -1L;

  public NimMessageItemPrivateChatBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // One slot is enough because both lookup tables are null and only the root is mapped.
    this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
  }
  private NimMessageItemPrivateChatBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, 0
        , (DrawableTextView) bindings[0]
        );
    // Clears the binding marker on the view before setRootTag records this binding on root.
    this.contentText.setTag(null);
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
    // Accepts any variable id and ignores the value, since nothing in this layout reads it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, resetting the flag is the whole pass; hasPendingBindings then returns
    // false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
