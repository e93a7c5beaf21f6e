/*
 * Concrete binding for view_popular_gift_owner whose two image views are both located by binding
 * tags, since sViewsWithIds is null. mapBindings fills a two-slot array from the root views: slot
 * 0 becomes the public avatar image and slot 1 the private badge image. No variables exist, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPopularGiftOwnerBindingImpl extends ViewPopularGiftOwnerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  /**
   * Held only by this class; nothing here reads the field after the constructor clears its tag.
   */
  private final AppCompatImageView badgeImage;

  public ViewPopularGiftOwnerBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewPopularGiftOwnerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        );
    // Both views were found by tag, so both tags are cleared once the references are stored.
    this.avatarImage.setTag(null);
    this.badgeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.badgeImage.setTag(null);
    // Marks the root views with this binding so it can be found again from them.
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
      // There is nothing to write to the views, so clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
