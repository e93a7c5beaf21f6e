/*
 * Concrete binding for view_mine_agency that locates its views but has no variables or expressions
 * to evaluate. The constructor asks mapBindings to fill a ten-slot array from the root views, then
 * passes those entries to the parent constructor. Views that carry ids go to the slots named in
 * sViewsWithIds, and views found by binding tags take the remaining slots. mDirtyFlags is the only
 * mutable state and is guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it without touching any view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ViewMineAgencyBindingImpl extends ViewMineAgencyBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps six layout ids to fixed slots 4 to 9 of the bindings array, leaving slots 0 to 3 for the
   * root text, title, header image and stack layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guild_top1_container, 4);
    sViewsWithIds.put(R.id.guild_top1_rounded_image_view, 5);
    sViewsWithIds.put(R.id.guild_top2_container, 6);
    sViewsWithIds.put(R.id.guild_top2_rounded_image_view, 7);
    sViewsWithIds.put(R.id.guild_top3_container, 8);
    sViewsWithIds.put(R.id.guild_top3_rounded_image_view, 9);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before the
   * binding is used.
   */
  private long mDirtyFlags = -1L;
  private final AppCompatTextView rootText;

  public ViewMineAgencyBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    // Ten slots cover indexes 0 through 9: four tagged views plus six id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewMineAgencyBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
        , (com.minevo.mobile.view.StackLayout) bindings[3]
        );
    // Clears the tags that mapBindings used to locate views without ids, so these views no longer
    // carry binding data in their tags.
    this.headerImage.setTag(null);
    this.titleText.setTag(null);
    this.stackLayout.setTag(null);
    this.rootText = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
    this.rootText.setTag(null);
    // Tags the root views with this binding so it can be found again from them.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // One dirty bit is enough because there are no variables to track separately; requestRebind
    // schedules executeBindings.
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
    // Returns true for every variableId and stores nothing, since the binding declares no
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
      // Clearing the flags is all the work, because there are no expressions to write to views;
      // hasPendingBindings then reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
