/*
 * Resolves the body layout's views into the binding's fields and keeps the dirty-flag bookkeeping
 * that ViewDataBinding calls into. The constructor runs mapBindings over the tree once, casts each
 * array slot to its field type, tags the root and then invalidates so that a rebind is scheduled.
 * executeBindings here only clears the flag and writes nothing to any view, so after the first
 * pass hasPendingBindings reports false until invalidateAll runs again.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.onlineusers.childview.vipuserlist.SlideScrollRecyclerView;
import com.minevo.mobile.feature.view.VipLevelMedalView;
import com.minevo.mobile.view.VipExclusiveTextView;

public class ItemOnlineUsersVipRideBodyBindingImpl extends ItemOnlineUsersVipRideBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array, with slot 0 kept for the root; for example
        // rl_vip_user maps to 3, so bindings[3] is cast to SlideScrollRecyclerView and becomes
        // recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_level_image_view, 1);
        sViewsWithIds.put(R.id.tv_vip_empty, 2);
        sViewsWithIds.put(R.id.rl_vip_user, 3);
    }

    public ItemOnlineUsersVipRideBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array for the root plus the three mapped ids, so raising a slot number
        // without raising it would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOnlineUsersVipRideBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SlideScrollRecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (VipExclusiveTextView) bindings[2]
            , (VipLevelMedalView) bindings[1]
            );
        // The root's tag is cleared once mapping has used it, and setRootTag then marks the root
        // with this binding so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the field starts with every bit set, so
                // hasPendingBindings is already true before this first call narrows it.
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
