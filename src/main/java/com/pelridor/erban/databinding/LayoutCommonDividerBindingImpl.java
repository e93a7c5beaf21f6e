/*
 * Builds the divider binding from a single root view. mapBindings returns one slot holding that
 * root, which is kept privately and has its tag cleared. The dirty flag then follows the usual
 * pending and cleared cycle, though no values are bound.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCommonDividerBindingImpl extends LayoutCommonDividerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root divider, kept here since the abstract class has no field for it.
     */
    private final View dividerView;
    private long dirtyFlags = -1L;

    public LayoutCommonDividerBindingImpl(DataBindingComponent component, View view) {
        // One slot: the root itself.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private LayoutCommonDividerBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0);
        this.dividerView = (View) objects[0];
        // Clears the tag mapBindings used to find the root.
        this.dividerView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }


    /**
     * No bindings to run, so only the pending flag is reset.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Marks the binding dirty and asks the base class to schedule a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
