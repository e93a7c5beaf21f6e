/*
 * Builds the list item binding from an inflated tree. mapBindings fills a 4-slot array, with the
 * root LinearLayout in slot 0 and the image views in slots 1 to 3. The private constructor
 * forwards them to FragmentCounterAcrossListItemAcrossBinding, and the root goes into that class's
 * public rootLinearLayout field rather than a private one. Afterwards only the lock-guarded dirty
 * flag changes: invalidateAll sets it and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCounterAcrossListItemAcrossBindingImpl extends FragmentCounterAcrossListItemAcrossBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_video_blind_date takes slot 1 and becomes ivVideoBlindDate, while iv_blind_date_match
        // in slot 3 becomes ivBlindDateMatch.
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_video_blind_date, 1);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_make_friends, 2);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_blind_date_match, 3);
    }

    public FragmentCounterAcrossListItemAcrossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCounterAcrossListItemAcrossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLinearLayout was already assigned from slot 0 by the superclass constructor, so its
        // tag can be cleared here.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules its first pass.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
