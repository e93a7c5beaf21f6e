/*
 * Builds the challenge row binding from an inflated view. The public constructor has mapBindings
 * find the root and the seven views listed in sViewsWithIds, and the private one casts each slot
 * to the view type the parent constructor expects. The root occupies slot 0 and becomes
 * rootLayout. After tagging the root, the constructor calls invalidateAll, which leaves the dirty
 * flag at 1 until executeBindings clears it under the same lock.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class ListItemRoomChallengeBindingImpl extends ListItemRoomChallengeBinding {
  @Nullable
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ck_user, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.nickname_text_view, 3);
    sViewsWithIds.put(R.id.gender, 4);
    sViewsWithIds.put(R.id.iv_exp, 5);
    sViewsWithIds.put(R.id.iv_charm, 6);
    sViewsWithIds.put(R.id.iv_friend, 7);
  }
  
  public ListItemRoomChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemRoomChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent's parameters, not the slots: avatar comes first but sits
    // in slot 2, while ckUser, in slot 1, comes second.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (DrawableTextView) bindings[7]
        , (TextView) bindings[3]
        );
    // Removes any plain tag on the root view; setRootTag on the next line then links this binding
    // to root.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
