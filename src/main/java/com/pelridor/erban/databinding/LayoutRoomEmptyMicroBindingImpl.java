/*
 * Binds layout_room_empty_micro from one root view. The text and icon views are found through an
 * id-to-slot table, and the FrameLayout in slot 0 is kept privately as mContainer. No variables
 * are bound. The only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutRoomEmptyMicroBindingImpl extends LayoutRoomEmptyMicroBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.tv_second goes to slot 1 and R.id.iv_online to slot 2. Slot 0 holds the
        // FrameLayout.
        sViewsWithIds.put(R.id.tv_second, 1);
        sViewsWithIds.put(R.id.iv_online, 2);
    }
    private final FrameLayout mContainer;
    private long mDirtyFlags = -1;

    public LayoutRoomEmptyMicroBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: FrameLayout 0, text 1, icon 2, matching the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRoomEmptyMicroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the parent's parameter order. Slot 2
        // (iv_online) becomes onlineIcon and slot 1 (tv_second) becomes secondText. Swapping them
        // would make the ImageView and TextView casts fail.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mContainer = (FrameLayout) bindings[0];
        // Only the container's tag is cleared; views found by id keep their tags.
        this.mContainer.setTag(null);
        setRootTag(root);
        // Called last so the rebind it schedules sees fully assigned fields.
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
            // Example: right after construction the flag is 0x1L, so this reports pending work.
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
            mDirtyFlags = 0;
        }
    }
}
