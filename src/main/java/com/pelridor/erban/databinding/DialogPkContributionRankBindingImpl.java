/*
 * Maps the root and nine id-bearing views of the contribution rank layout into an array in one
 * pass. It then casts each slot to its view type and passes it to the abstract parent. It binds no
 * variables and observes no fields, so the rebind cycle only sets mDirtyFlags in invalidateAll and
 * clears it in executeBindings. hasPendingBindings reports whether the flag is set.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class DialogPkContributionRankBindingImpl extends DialogPkContributionRankBinding {

    private static final IncludedLayouts sIncludes;

    /**
     * Ids take slots 1 to 9, because slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView5, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.linearLayoutCompat4, 3);
        sViewsWithIds.put(R.id.tv_red_camp, 4);
        sViewsWithIds.put(R.id.rv_red_camp, 5);
        sViewsWithIds.put(R.id.linearLayoutCompat3, 6);
        sViewsWithIds.put(R.id.tv_blue_camp, 7);
        sViewsWithIds.put(R.id.rv_blue_camp, 8);
        sViewsWithIds.put(R.id.guideline6, 9);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public DialogPkContributionRankBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The count of 10 covers the root plus nine ids. rv_red_camp is put at 5 and rv_blue_camp
        // at 8, so bindings[5] becomes rvRedCamp and bindings[8] becomes rvBlueCamp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPkContributionRankBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order follows the parent's parameter list, not slot order. For example,
        // guideline6 from slot 9 comes right after the image from slot 1.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[9], (androidx.appcompat.widget.LinearLayoutCompat) bindings[6],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[3], (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8], (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // -1 sets every bit, and invalidateAll below then narrows the flags to 1.
        mDirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Reports pending from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
