/*
 * Constructs the bill item binding from an array of root views. mapBindings fills seven slots, and
 * the private constructor casts each slot to its view type and passes it up. It then clears each
 * view's tag and schedules a first rebind. No variables or observables are defined, so the dirty
 * flag only moves between pending and done.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutBillItemViewBindingImpl extends LayoutBillItemViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public LayoutBillItemViewBindingImpl(DataBindingComponent component, View[] views) {
        // 7 is the slot count, one per bound view; no id table is given.
        this(component, views, ViewDataBinding.mapBindings(component, views, 7, sIncludes, sViewsWithIds));
    }

    private LayoutBillItemViewBindingImpl(DataBindingComponent component, View[] views, Object[] objects) {
        // Slot mapping: 0 centerIcon, 1 titleText, 2 rightIcon, 3 leftIcon, 4 amountText, 5
        // bottomDivider, 6 divider. These indices must track the layout's view order.
        super(component, views[0], 0, (View) objects[6], (ImageView) objects[3], (ImageView) objects[0],
                (ImageView) objects[2], (TextView) objects[1], (TextView) objects[4], (View) objects[5]);
        // mapBindings has already located these views, so their tags are cleared.
        this.divider.setTag(null);
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(views);
        this.invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so clearing the flag marks the binding up to date.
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
     * Setting the flag before requestRebind means hasPendingBindings reads true until the
     * scheduled rebind runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
