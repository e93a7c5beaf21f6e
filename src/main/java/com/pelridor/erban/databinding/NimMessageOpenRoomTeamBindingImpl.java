/*
 * Concrete binding for the open room team item: it locates the root RelativeLayout plus two
 * children by id, exposes the children through the base class and keeps the root privately. The
 * layout has no variables or expressions, so the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears. Construction ends with invalidateAll, which queues one rebind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class NimMessageOpenRoomTeamBindingImpl extends NimMessageOpenRoomTeamBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Assigns iv_tag to slot 1 and tv_title to slot 2; slot 0 holds the root, read back as a
    // RelativeLayout below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_tag, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public NimMessageOpenRoomTeamBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Three slots cover the root and the two id-mapped views; if the inflated views differ in type
    // from the casts below, the constructor throws ClassCastException.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  private NimMessageOpenRoomTeamBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clearing the root's tag removes the binding marker, and setRootTag then stores this binding
    // on root so it can be found from the view.
    this.rootLayout = (RelativeLayout) bindings[0];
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
