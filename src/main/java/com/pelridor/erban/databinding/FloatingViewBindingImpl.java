/*
 * Concrete binding for floating_view, whose root is a single image view; it has no variables or
 * bound expressions, so marking dirty, requesting a rebind and running bindings only set and clear
 * a flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public class FloatingViewBindingImpl extends FloatingViewBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.appcompat.widget.AppCompatImageView floatingView;
    // non-zero while a rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FloatingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes one slot because the layout has no included layouts and no id-mapped views, so
        // only the root fills index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FloatingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.floatingView = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.floatingView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first rebind.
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
        // Nothing is bound here, so a rebind only clears the flag that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
