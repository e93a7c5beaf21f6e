/*
 * Concrete binding for layout_give_up_row_micro, which has a single ConstraintLayout root. A
 * static table maps four ids to slots 1 through 4, and mapBindings fills a five-slot array whose
 * slot 0 is the root. The constructor hands the slots to the base fields, keeps and untags the
 * root, and marks the binding dirty. A lock-guarded dirty flag tracks pending rebinds, but a
 * rebind writes nothing to the views.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class LayoutGiveUpRowMicroBindingImpl extends LayoutGiveUpRowMicroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number is what the constructor casts from. For example, dt_cancel is slot
        // 3, cast to DrawableTextView for cancelButton, so the table and the casts must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.dt_cancel, 3);
        sViewsWithIds.put(R.id.dt_confirm, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutGiveUpRowMicroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one root slot plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGiveUpRowMicroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: cancel from slot 3, confirm from 4, title from 1
        // (iv_title) and content from 2 (tv_content).
        super(bindingComponent, root, 0
            , (DrawableTextView) bindings[3]
            , (DrawableTextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root, located by its binding tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since the other four views were found through the id
        // table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit makes the flag nonzero, marking a rebind as pending.
                mDirtyFlags = 0x1L;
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

    /**
     * Always returns true without keeping the value; there are no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only; the text and button views are left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
