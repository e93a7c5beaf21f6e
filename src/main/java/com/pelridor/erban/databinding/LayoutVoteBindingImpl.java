/*
 * Builds the concrete binding for the vote layout, whose top-level views arrive as roots. The
 * constructor maps four tag-matched slots and passes them to the parent in an order that differs
 * from slot order. It then clears each tag and tags every root. A dirty flag is the only state.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutVoteBindingImpl extends LayoutVoteBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map, so all four views must be matched by tag.
        sViewsWithIds = null;
    }

    public LayoutVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, 0 to 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutVoteBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // optionOneText gets bindings[1] and optionTwoText gets bindings[0]; the other two take
        // slots 2 and 3 in order.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.optionOneText.setTag(null);
        this.optionTwoText.setTag(null);
        this.optionThreeText.setTag(null);
        this.optionFourText.setTag(null);
        setRootTag(roots);
        // Comes after the field initializer, so the flag drops from all ones to 1 and a rebind is
        // requested.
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
            // True while any bit is set, from construction until executeBindings clears the flag.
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
        // Returns false for every field id, so nothing observed can mark the binding dirty.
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
