/*
 * Concrete binding for wrapper_received_gifts_museum with no variables and no observed fields. The
 * constructor maps three slots (root, indicator and pager) and passes the two children to the base
 * class. It keeps the root privately as a LinearLayoutCompat, tags it and schedules one rebind.
 * The dirty flag then goes from 1 back to 0 when executeBindings runs.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class WrapperReceivedGiftsMuseumBindingImpl extends WrapperReceivedGiftsMuseumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // Maps view ids to their slots in the bindings array; slot 0 is the root
  static {
    sViewsWithIds.put(R.id.magic_indicator, 1);
    sViewsWithIds.put(R.id.view_pager2, 2);
  }
  /**
   * Held only here because the base class declares no field for the root. The cast in the
   * constructor requires the inflated root to be a LinearLayoutCompat.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public WrapperReceivedGiftsMuseumBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View root) {
    // Three slots: 0 for the root, 1 for magic_indicator and 2 for view_pager2, matching the casts
    // in the private constructor.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  private WrapperReceivedGiftsMuseumBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, 0, (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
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
    boolean variableSet = true;
      return variableSet;
  }

    /**
     * Always returns false. With a local field count of 0 there are no observed objects whose
     * changes could trigger a rebind.
     */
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
