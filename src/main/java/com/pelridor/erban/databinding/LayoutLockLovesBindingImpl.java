/*
 * Binds a layout that has several top-level views, so it works with an array of roots instead of a
 * single root. With no id map, mapBindings finds the five views only through their tags and places
 * them in slots 0 to 4. The private constructor passes those slots to the superclass, clears each
 * view's tag, registers the binding on every root and queues a pass that only clears the dirty
 * flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class LayoutLockLovesBindingImpl extends LayoutLockLovesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null: nothing is included and no view is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutLockLovesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 5 is the slot count for the five tagged views; there is no separate root slot here.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private LayoutLockLovesBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the main root. Note the crossed icon slots: bindings[3] becomes
        // ivIconLeft and bindings[2] becomes ivIconRight.
        super(bindingComponent, roots[0], 0
                , (RoundedImageView) bindings[0]
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        // Each of the five views was found by its tag, so each tag is cleared once lookup is done.
        this.ivAvatarLeft.setTag(null);
        this.ivAvatarRight.setTag(null);
        this.ivIconLeft.setTag(null);
        this.ivIconRight.setTag(null);
        this.tvNick.setTag(null);
        // Stores this binding on every root in the array, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets one dirty bit under the lock, then schedules the pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and nothing is stored.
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
            // Only clears the flag; after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
