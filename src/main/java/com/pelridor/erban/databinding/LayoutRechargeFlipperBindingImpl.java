/*
 * Finds the three bound views of layout_recharge_flipper, which may span several root views, and
 * hands them to the parent binding. No variables or observable fields are tracked. invalidateAll
 * sets a single dirty flag, hasPendingBindings reports it and executeBindings clears it without
 * writing to any view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutRechargeFlipperBindingImpl extends LayoutRechargeFlipperBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 (every bit set) and becomes 0x1L in the constructor's invalidateAll call. Zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1;

    public LayoutRechargeFlipperBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings fills a three-slot array from the roots. sIncludes and sViewsWithIds are
        // both null, so no included layouts or id lookups are added.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRechargeFlipperBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order: text sits in slot 0, the flipper in slot 1 and
        // the image in slot 2.
        super(bindingComponent, roots[0], 0
            , (AdapterViewFlipper) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[0]
            );
        // Clears each view's tag once that view has been captured in the bindings array.
        this.flipper.setTag(null);
        this.image.setTag(null);
        this.text.setTag(null);
        // Records this binding on every root so it can be looked up from those views later.
        setRootTag(roots);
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
            // After construction the flag is 1, so this returns true. Once executeBindings sets it
            // to 0, it returns false.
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
