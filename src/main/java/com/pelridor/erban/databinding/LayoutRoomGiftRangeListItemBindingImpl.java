/*
 * Binds layout_room_gift_range_list_item from a single root. The avatar and rank image views are
 * looked up by id into fixed slots, and the FrameLayout in slot 0 is held privately. Because no
 * variables are bound, the class keeps only one dirty flag: invalidateAll raises it,
 * hasPendingBindings reports it and executeBindings lowers it without touching any view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutRoomGiftRangeListItemBindingImpl extends LayoutRoomGiftRangeListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.iv_avatar goes to slot 1 and R.id.iv_rank to slot 2. Slot 0 holds the FrameLayout
        // kept as mContainer.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_rank, 2);
    }
    private final FrameLayout mContainer;
    private long mDirtyFlags = -1;

    public LayoutRoomGiftRangeListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A three-slot array: container 0, avatar 1, rank 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRoomGiftRangeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the avatar parameter and slot 2 to rank. Both are ImageView, so a mix-up
        // would compile and bind the wrong views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mContainer = (FrameLayout) bindings[0];
        // Only the container's tag is cleared; the two image views found by id are left alone.
        this.mContainer.setTag(null);
        // Stores this binding on the single root so it can be looked up from that view.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state that began with the constructor's
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
