/*
 * Turns an inflated consume row into a binding. mapBindings fills ten slots: slot 0 is the root
 * RelativeLayout and slots 1 to 9 are the ids in sViewsWithIds. The private constructor casts them
 * into the parent constructor's order. The constructor ends with invalidateAll, so a new binding
 * first reports pending bindings. executeBindings only clears the flag, because no view values are
 * set from code here.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.view.LevelView;

public class ListItemRoomConsumeBindingImpl extends ListItemRoomConsumeBinding {
  @Nullable
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auction_number_text, 1);
    sViewsWithIds.put(R.id.avatar_layout, 2);
    sViewsWithIds.put(R.id.avatar, 3);
    sViewsWithIds.put(R.id.gender, 4);
    sViewsWithIds.put(R.id.ll_coin_text, 5);
    sViewsWithIds.put(R.id.iv_coin_img, 6);
    sViewsWithIds.put(R.id.coin_text, 7);
    sViewsWithIds.put(R.id.nick, 8);
    sViewsWithIds.put(R.id.level_info_room_user_list, 9);
  }
  
  public ListItemRoomConsumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 must exceed the largest slot in sViewsWithIds, which is 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ListItemRoomConsumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the reordering: the second argument, avatar, is slot 3, and the third,
    // avatarLayout, is slot 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (LevelView) bindings[9]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[8]
        );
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
  
  /**
   * Stores nothing and returns true for any variable id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  
  /**
   * Zero local fields were given to the parent, and this returns false for any change.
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
