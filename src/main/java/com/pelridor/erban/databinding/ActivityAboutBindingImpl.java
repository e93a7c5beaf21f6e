/*
 * Concrete binding for activity_about, which has no variables or expressions, so it only locates
 * views and keeps bookkeeping. The static table maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the RelativeLayout root. The private constructor casts
 * the slots into the parent's fields. A dirty-flag word lets the library ask whether a rebind is
 * pending, and executeBindings has nothing to apply, so it only clears the flags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must match the casts in the private constructor: toolbar 1, logo 2, versions 3,
   * slogan 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.img_about_logo, 2);
    sViewsWithIds.put(R.id.versions, 3);
    sViewsWithIds.put(R.id.about_slogan, 4);
  }

  // views
  private final RelativeLayout mboundView0;

  public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count: the root plus the four views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this layout uses, meaning rebind everything. requestRebind then
        // schedules executeBindings.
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
    // Returns true for any variableId and stores nothing, because the layout declares no
    // variables.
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
        // Only clears the flags so that hasPendingBindings turns false; no view is changed.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
