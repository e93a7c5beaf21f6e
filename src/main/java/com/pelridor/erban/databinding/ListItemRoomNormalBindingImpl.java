/*
 * Builds the normal row binding around a ConstraintLayout root. mapBindings fills six slots, and
 * the private constructor casts slots 1 to 5 into the parent's field order and keeps slot 0 as its
 * own rootLayout field. invalidateAll, called at the end of construction, sets the lock-guarded
 * dirty flag that executeBindings later clears, and hasPendingBindings reports it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class ListItemRoomNormalBindingImpl extends ListItemRoomNormalBinding {
  @Nullable
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.remove_opration, 2);
    sViewsWithIds.put(R.id.nick, 3);
    sViewsWithIds.put(R.id.u_id, 4);
    sViewsWithIds.put(R.id.time, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  
  public ListItemRoomNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemRoomNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects avatar, nick, removeOperation, time and uId, whose slots are 1, 3, 2, 5
    // and 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (DrawableTextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // The root is kept here, not passed to the parent, because the parent's constructor takes no
    // root-layout view.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
      // Right after construction the flag is 1, so this returns true until executeBindings has
      // run.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
