/*
 * Constructs the dating card number binding from an array of root views. mapBindings fills two
 * slots: slot 0 becomes cardIcon and slot 1 cardNumText. Both tags are cleared, and a first rebind
 * is scheduled. No variables or observables are defined, so executeBindings only clears the dirty
 * flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutDatingCardNumViewBindingImpl extends LayoutDatingCardNumViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public LayoutDatingCardNumViewBindingImpl(DataBindingComponent component, View[] views) {
        // Two slots, one per bound view; no id table is supplied.
        this(component, views, ViewDataBinding.mapBindings(component, views, 2, sIncludes, sViewsWithIds));
    }

    private LayoutDatingCardNumViewBindingImpl(DataBindingComponent component, View[] views, Object[] objects) {
        // views[0] is the root the superclass keeps; slots map to fields in the same order.
        super(component, views[0], 0, (ImageView) objects[0], (TextView) objects[1]);
        this.cardIcon.setTag(null);
        this.cardNumText.setTag(null);
        // Tags every root view in the array with this binding.
        setRootTag(views);
        this.invalidateAll();
    }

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

    /**
     * Nothing is stored and the result is true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
