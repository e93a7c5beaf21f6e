/*
 * Builds the concrete binding for this item by mapping its view tree into an array. It hands the
 * bg view to the superclass and keeps the root ConstraintLayout privately. A dirty flag tracks
 * whether a rebind is pending: invalidateAll sets it and requests a rebind. executeBindings clears
 * it without touching any view, since nothing is bound.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class ItemDressUpMallNothingBindingImpl extends ItemDressUpMallNothingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDressUpMallNothingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 is the root and slot 1 is bg, as the id table above assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDressUpMallNothingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set even though nothing is stored, since this binding has
        // no variable fields.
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
