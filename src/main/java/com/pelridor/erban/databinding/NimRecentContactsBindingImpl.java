/*
 * Concrete binding for the recent contacts screen. It finds the root LinearLayoutCompat and four
 * child views by id, then passes the children to the base class in its parameter order. There are
 * no variables or expressions, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty flag. The constructor calls invalidateAll last, leaving one rebind
 * queued.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.StatusLayout;

public class NimRecentContactsBindingImpl extends NimRecentContactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run 1 to 4 in this order; slot 0 is the root, so the array built below needs 5
    // entries.
    sViewsWithIds.put(R.id.status_layout, 1);
    sViewsWithIds.put(R.id.srl_base_refresh, 2);
    sViewsWithIds.put(R.id.rv_base_list, 3);
    sViewsWithIds.put(R.id.iv_invite_activity, 4);
  }

  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;

  private long mDirtyFlags = -1L;

  public NimRecentContactsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Five slots hold the root plus four id-mapped views; both tables are shared statics filled
    // once in the static block.
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private NimRecentContactsBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // Slot and parameter order differ: ivInviteActivity comes first but is read from slot 4, and
    // statusLayout comes last from slot 1, so a new view must be added in both places with
    // matching indexes.
    super(component, root, 0
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (StatusLayout) bindings[1]
        );
    // The root stays private since the base exposes only the children; clearing its tag before
    // setRootTag keeps the binding marker from lingering on the view.
    this.rootLayout = (LinearLayoutCompat) bindings[0];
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
