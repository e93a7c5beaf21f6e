/*
 * Resolves the head layout's views into the binding's fields and tracks one dirty flag for
 * ViewDataBinding. The constructor runs mapBindings once over the tree, casts slots 1 to 4 into
 * the public fields, keeps slot 0 as the private root, tags it and schedules a rebind through
 * invalidateAll. executeBindings only clears that flag and writes nothing to any view, so the
 * first rebind ends the pending state.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.SlideScrollRecyclerView;

public class ItemOnlineUsersVipRideHeadBindingImpl extends ItemOnlineUsersVipRideHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to bindings slots with 0 kept for the root; recycler_view maps to 2 and fills
        // recyclerView, and become_vip_text_view maps to 4 and fills becomeVipTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_ride_text_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_tip_text_view, 3);
        sViewsWithIds.put(R.id.become_vip_text_view, 4);
    }
    /**
     * The root ConstraintLayout from slot 0 has no public field, so it is held here so that its
     * tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemOnlineUsersVipRideHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOnlineUsersVipRideHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (SlideScrollRecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the field starts with every bit set, so the binding already
                // counts as pending before this runs.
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

    /**
     * Clearing the flag under the lock ends the pending state that invalidateAll started; no view
     * is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
