/*
 * Concrete binding for fragment_all_online_user_list, whose root is a FrameLayout with two
 * id-mapped children. It has no variables, so invalidating, rebinding and checking for pending
 * work only touch a dirty flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class FragmentAllOnlineUserListBindingImpl extends FragmentAllOnlineUserListBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the indicator and the pager get id entries; the root reaches slot 0 through the root
     * argument instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_indicator, 1);
        sViewsWithIds.put(R.id.view_pager2, 2);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAllOnlineUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, indicator and pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAllOnlineUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed up as frameLayout, so the parent's field also serves as the root
        // reference used just below.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x1 and requests the first rebind.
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
            mDirtyFlags = 0;
        }
    }
}
