/*
 * Concrete binding for wrapper_base_museum_item with no variables and no observed fields, so
 * binding only tracks a single dirty bit. The constructor maps the root and three children with
 * ids into a four-slot array, passes them to the base fields, tags the root and schedules a
 * rebind. executeBindings then only clears the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class WrapperBaseMuseumItemBindingImpl extends WrapperBaseMuseumItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Maps view ids to their slots in the bindings array; slot 0 is the root
  static {
    sViewsWithIds.put(R.id.iv_item, 1);
    sViewsWithIds.put(R.id.cl_nums, 2);
    sViewsWithIds.put(R.id.tv_nums, 3);
  }

  public WrapperBaseMuseumItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // There are four slots: index 0 for the root and 1 to 3 from sViewsWithIds. So bindings[1] is
    // iv_item, bindings[2] is cl_nums and bindings[3] is tv_nums, matching the casts below.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private WrapperBaseMuseumItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (android.widget.FrameLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.frameLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1, so hasPendingBindings reports true until the scheduled
    // executeBindings clears it to 0.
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

  /**
   * Returns true without reading either argument; nothing is stored.
   */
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
