/*
 * Binds the charge flipper item layout from one root view. The id table maps tv_content to slot 1,
 * so mapBindings returns the root FrameLayout in slot 0 and the TextView in slot 1. The root is
 * kept in a private field because the superclass has no field for it. Nothing is data-bound, so
 * rebinding only resets the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutChargeFilpperItemBindingImpl extends LayoutChargeFilpperItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    /**
     * Root container, kept here because the abstract class exposes only contentText.
     */
    private final FrameLayout rootFrame;
    private long dirtyFlags = -1L;

    public LayoutChargeFilpperItemBindingImpl(DataBindingComponent component, View view) {
        // Two slots: the root plus tv_content.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutChargeFilpperItemBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView) objects[1]);
        this.rootFrame = (FrameLayout) objects[0];
        // The root's tag served only to locate it during mapBindings, so it is cleared.
        this.rootFrame.setTag(null);
        setRootTag(view);
        // Marks a rebind pending and schedules it.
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

    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
