/*
 * Wires the two id-bearing views of a ConstraintLayout-rooted layout into
 * DialogLoginModuleProgressBinding. mapBindings fills a three-slot array from sViewsWithIds, and
 * the private constructor casts slots 1 and 2 for the superclass and keeps slot 0 as rootView.
 * mDirtyFlags records whether a rebind is pending.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public class DialogLoginModuleProgressBindingImpl extends DialogLoginModuleProgressBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anima_view, 1);
        sViewsWithIds.put(R.id.tv_content_text, 2);
    }

    private final ConstraintLayout rootView;
    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogLoginModuleProgressBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogLoginModuleProgressBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (SVGAImageView) bindings[1], (AppCompatTextView) bindings[2]);

        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind does nothing except mark the state clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind, and the superclass was
        // told there are 0 local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }
}
