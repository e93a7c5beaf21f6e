/*
 * Finds the root and the five id-bearing views of the common notice layout in one pass over the
 * view tree, then hands them to the abstract parent's constructor. With no variables or observed
 * fields, its rebind cycle only sets and clears mDirtyFlags. invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class DialogPkCommonNoticeBindingImpl extends DialogPkCommonNoticeBinding {

    private static final IncludedLayouts sIncludes;

    /**
     * Slot 0 of the mapped array holds the root, so the ids here start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.btn_container, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    private long mDirtyFlags;
    private final LinearLayoutCompat rootLayout;

    public DialogPkCommonNoticeBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The count of 6 is the root plus five ids. tv_title is put at 1, so bindings[1] becomes
        // the parent's tvTitle field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPkCommonNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[5],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        mDirtyFlags = -1;
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the tag the root carried from inflation, before setRootTag links the root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, which matches the zero local field count passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
