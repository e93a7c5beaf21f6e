/*
 * Binds layout_room_banner from a single root view. The pager and indicator are located through an
 * id-to-slot table, and the LinearLayoutCompat in slot 0 is kept privately. With no variables
 * bound, the class tracks only one dirty flag: invalidateAll sets it to 0x1L, hasPendingBindings
 * reports it while non-zero and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.minevo.mobile.R;

public class LayoutRoomBannerBindingImpl extends LayoutRoomBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings array slots: R.id.banner goes to slot 1 and R.id.indicator to
        // slot 2. Slot 0 holds the LinearLayoutCompat kept as mContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }
    private final LinearLayoutCompat mContainer;
    private long mDirtyFlags = -1;

    public LayoutRoomBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots match the table: container 0, pager 1, indicator 2. This constructor takes
        // one View, unlike the View[] variants in this package.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRoomBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to the pager and indicator types in the same order as the table
        // entries.
        super(bindingComponent, root, 0
            , (LoopingViewPager) bindings[1]
            , (CustomShapePagerIndicator) bindings[2]
            );
        this.mContainer = (LinearLayoutCompat) bindings[0];
        // Only the container's tag is cleared here; the tags of the pager and indicator are left
        // untouched.
        this.mContainer.setTag(null);
        // Single-root form of setRootTag, which stores this binding on root.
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
            // Resets the flag to 0, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
