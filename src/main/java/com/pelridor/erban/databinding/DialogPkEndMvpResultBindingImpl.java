/*
 * Finds the root and the five id-bearing views of the end MVP result layout in one pass. It passes
 * them, cast to their view types, to the abstract parent. No variables or fields are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class DialogPkEndMvpResultBindingImpl extends DialogPkEndMvpResultBinding {

    private static final IncludedLayouts sIncludes;

    /**
     * Slot 0 holds the root, so the ids run from 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_user_image, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_count_down, 5);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public DialogPkEndMvpResultBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The count of 6 is the root plus five ids. tv_count_down is at 5, so bindings[5] becomes
        // tvCountDown, and iv_user_image at 3 becomes ivUserImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPkEndMvpResultBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order follows the parent's parameters, not slot order.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        mDirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag left on the root by inflation, and setRootTag then links the root to this
        // binding.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
