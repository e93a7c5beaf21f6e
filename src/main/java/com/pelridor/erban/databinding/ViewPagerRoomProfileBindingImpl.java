/*
 * Concrete binding for view_pager_room_profile with a single root view, so its constructors take
 * one View rather than an array. mapBindings fills six slots: slot 0 is the root FrameLayout,
 * found by tag, and slots 1 to 5 come from the ids in sViewsWithIds. The binding has no variables.
 * mDirtyFlags, guarded by the instance lock, only tracks whether executeBindings has run since
 * invalidateAll.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ViewPagerRoomProfileBindingImpl extends ViewPagerRoomProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot order follows this map, not the field order. For example, R.id.container fills slot 1,
   * which becomes statusLayout, and common_id_content_container fills slot 3, which becomes
   * contentContainer.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.common_id_content_container, 3);
    sViewsWithIds.put(R.id.common_id_recycler_view, 4);
    sViewsWithIds.put(R.id.empty_tip_text_view, 5);
  }
  private long mDirtyFlags = -1L;
  private final FrameLayout rootContainer;

  public ViewPagerRoomProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: index 0 for the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewPagerRoomProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (com.minevo.mobile.feature.common.widget.StatusLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.rootContainer = (android.widget.FrameLayout) bindings[0];
    // Only the root is located by tag, so only its tag is cleared; the five id-mapped views are
    // not touched here.
    this.rootContainer.setTag(null);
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
    // Returns true for any id without storing anything, as no variables are declared.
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
