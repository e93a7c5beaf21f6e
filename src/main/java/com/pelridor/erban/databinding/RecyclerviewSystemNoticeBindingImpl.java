/*
 * Concrete binding for the recyclerview_system_notice layout. It finds the root and nine views by
 * ID, hands the views to the base class, and keeps a dirty-flag word that shows whether a rebind
 * is pending. The layout has no variables or observable fields, so a rebind only clears that word.
 * Construction runs mapBindings first, then the private constructor, which ends by invalidating
 * everything so that one rebind is queued.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class RecyclerviewSystemNoticeBindingImpl extends RecyclerviewSystemNoticeBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view ID to its slot in the bindings array. Slot 0 is reserved for the root, so 9
    // IDs plus the root give the array size of 10 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_time_system_message_item, 1);
    sViewsWithIds.put(R.id.tv_content_text_system_message_item, 2);
    sViewsWithIds.put(R.id.csl_container_image_system_message_item, 3);
    sViewsWithIds.put(R.id.tv_title_system_message_item, 4);
    sViewsWithIds.put(R.id.tv_content_image_system_message_item, 5);
    sViewsWithIds.put(R.id.iv_photo_image_system_message_item, 6);
    sViewsWithIds.put(R.id.view_line_image_system_message_item, 7);
    sViewsWithIds.put(R.id.iv_enter_image_system_message_item, 8);
    sViewsWithIds.put(R.id.tv_click_text, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RecyclerviewSystemNoticeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings has to run before the private constructor, because its array supplies the views
    // that the super call needs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RecyclerviewSystemNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot assigned above. For example, containerLayout gets bindings[3], the
    // view with id csl_container_image_system_message_item, and timeText gets bindings[1].
    super(bindingComponent, root, 0
        , (com.minevo.mobile.view.RoundConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.qualerix.androidx.widget.DrawableTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag that mapBindings read to put the root in slot 0; setRootTag then stores
    // this binding on root so library lookups on that view can return it.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with a single pending bit; requestRebind then asks
        // the library to run executeBindings later.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero value means a requested rebind has not yet reached executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so the value is ignored for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no field change queues a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a rebind only clears the flags; hasPendingBindings then reports false
    // until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
