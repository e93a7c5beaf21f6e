/*
 * Concrete binding for layout_apply_micro, whose top level is an array of root views rather than
 * one. mapBindings walks those roots into a four-slot array; slots 2 and 3 become the parent's
 * text view fields and slots 0 and 1 are kept privately. The layout has no variables, so
 * invalidateAll raises dirtyFlags, requestRebind schedules executeBindings, and executeBindings
 * only clears the flag again.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class LayoutApplyMicroBindingImpl extends LayoutApplyMicroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1 are absent because those
        // views are found by their binding tags, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_apply, 2);
        sViewsWithIds.put(R.id.tv_consume, 3);
    }

    private final android.widget.ImageView ivApplyIcon;
    private final android.widget.LinearLayout llApplyLayout;
    private long dirtyFlags = -1L;

    public LayoutApplyMicroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The count 4 must equal the highest slot plus one, here 3 + 1, or mapBindings would index
        // past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutApplyMicroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.ivApplyIcon = (android.widget.ImageView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the
        // plain tag free for other use.
        this.ivApplyIcon.setTag(null);
        this.llApplyLayout = (android.widget.LinearLayout) bindings[1];
        this.llApplyLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
