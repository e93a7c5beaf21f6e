/*
 * Builds the binding for the dialog_user_medal_wear layout. It maps the tab bar and the pager into
 * slots 1 and 2 of a three-slot array and passes them to DialogUserMedalWearBinding. It keeps the
 * ConstraintLayout root from slot 0. No data is bound. invalidateAll and executeBindings only set
 * and clear the dirty flag that hasPendingBindings reads.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogUserMedalWearBindingImpl extends DialogUserMedalWearBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_tab, 1);
        // toolbar_tab takes slot 1 and main_vp_container takes slot 2. The private constructor
        // depends on these numbers.
        sViewsWithIds.put(R.id.main_vp_container, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0 once bindings have been executed
    private long mDirtyFlags = -1L;

    public DialogUserMedalWearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass. The pass only resets the flag, because executeBindings writes
        // to no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DialogUserMedalWearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the pager) goes first because the parent constructor takes the pager before the
        // tab bar.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that only the binding stored by setRootTag stays attached to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
