/*
 * Creates the come-across fragment binding from an inflated tree. mapBindings scans it into a
 * 5-slot array, with the CoordinatorLayout root in slot 0 and the ids from sViewsWithIds in slots
 * 1 to 4. The private constructor casts those slots into FragmentComeAcrossBinding's fields. There
 * are no variables, so the lock-guarded dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it without updating views.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentComeAcrossBindingImpl extends FragmentComeAcrossBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.minevo.mobile.R.id.collapsingToolbarLayout, 1);
        // The view with id banner fills slot 2 and is cast to HotHeaderItemView for the
        // hotHeaderItemView field.
        sViewsWithIds.put(com.minevo.mobile.R.id.banner, 2);
        sViewsWithIds.put(com.minevo.mobile.R.id.home_tab_country, 3);
        sViewsWithIds.put(com.minevo.mobile.R.id.vp_country, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentComeAcrossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentComeAcrossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 2 is passed first and slot 1
        // second.
        super(bindingComponent, root, 0
            , (com.minevo.mobile.feature.home.comeacross.HotHeaderItemView) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.minevo.mobile.feature.home.HomeTabView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings read on the root, so setRootTag can store this binding there.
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
        // Only resets the flags, since there is no bound value to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
