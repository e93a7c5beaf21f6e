/*
 * Binds the fill-out layout. The toolbar and ComposeView ids map to slots 1 and 2, mapBindings
 * fills a three-entry array from the FrameLayout root, and the constructor passes the two views to
 * the parent in its order. With no variables or observed fields, the bind cycle only sets and
 * clears one dirty bit.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityRegisterInfoFillOutBindingImpl extends ActivityRegisterInfoFillOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the root FrameLayout, read back as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.compose_view, 2);
    }

    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1, then the constructor's call to invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityRegisterInfoFillOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterInfoFillOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes composeView first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a bind pending until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending bit; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
