/*
 * Builds FragmentWorldRedPackageDistributeBinding by walking the view tree once. The twelve ids of
 * the layout map to slots in a 13-entry array, and each slot is then cast to its field type. A
 * dirty flag tracks whether a rebind is due. The layout binds no variables, so a rebind only
 * clears that flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class FragmentWorldRedPackageDistributeBindingImpl extends FragmentWorldRedPackageDistributeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots run from 1 to 12 in the order listed. Slot 0 is reserved for the root, hence the count
   * of 13 given to mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_coins_title, 1);
    sViewsWithIds.put(R.id.tv_coins_des, 2);
    sViewsWithIds.put(R.id.tv_coins_background, 3);
    sViewsWithIds.put(R.id.rv_coins_list, 4);
    sViewsWithIds.put(R.id.iv_world_detail_background, 5);
    sViewsWithIds.put(R.id.iv_red_package, 6);
    sViewsWithIds.put(R.id.riv_avatar, 7);
    sViewsWithIds.put(R.id.iv_header_wear, 8);
    sViewsWithIds.put(R.id.tv_nick, 9);
    sViewsWithIds.put(R.id.tv_content_coins, 10);
    sViewsWithIds.put(R.id.tv_world_detail_tips, 11);
    sViewsWithIds.put(R.id.tv_red_package_send, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentWorldRedPackageDistributeBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentWorldRedPackageDistributeBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. headerWear is slot 8
    // (iv_header_wear) and avatar is slot 7 (riv_avatar), so renumbering the map means changing
    // these indexes too.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.minevo.mobile.room.avroom.dialog.redpackage.widget.SelectItemView) bindings[4]
        , (com.qualerix.androidx.widget.DrawableTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    // Slot 0 holds the root. The cast fails if the layout's root is not a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the layout's tag on the root, then records this binding on the root view so later
    // lookups for it return this instance.
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind, replacing the all-ones start value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true while any bit of mDirtyFlags is set, that is from construction or invalidateAll
   * until executeBindings runs.
   */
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

  /**
   * No observable fields are registered (_localFieldCount is 0), so no change calls for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flag. No view is touched, because nothing in the layout is bound.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
