/*
 * Concrete binding for sign_in_dialog_item. It finds four views by ID, takes the root FrameLayout
 * from slot 0, and passes all five to the base class, which exposes the root as rootLayout. Its
 * dirty flag only records pending rebinds, because the layout declares no variables or
 * observables. mapBindings runs before the private constructor, which ends by queuing one rebind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class SignInDialogItemBindingImpl extends SignInDialogItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 follow this table and slot 0 is the root, giving the array size of 5 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_reward, 1);
    sViewsWithIds.put(R.id.iv_mongolia, 2);
    sViewsWithIds.put(R.id.iv_receive_mark, 3);
    sViewsWithIds.put(R.id.tv_reward, 4);
  }

  public SignInDialogItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SignInDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's order: mongoliaView is bindings[2] (iv_mongolia),
    // receiveMarkImage bindings[3], rewardImage bindings[1], rootLayout bindings[0] and rewardText
    // bindings[4].
    super(bindingComponent, root, 0
        , (com.qualerix.androidx.widget.DrawableTextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        );
    // rootLayout is already set by the super call, so the root's plain tag can be cleared through
    // it before setRootTag stores this binding.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting flags with one pending bit; requestRebind then asks the
        // library to run executeBindings.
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
      // No layout variables exist, so the value is not kept.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable change can queue a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flags are reset, after which hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
