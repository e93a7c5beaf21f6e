/*
 * Builds the concrete binding for fragment_thumb_list_item from a 6-slot array filled by
 * mapBindings: slot 0 is the root ConstraintLayout and slots 1 to 5 are the ids in the static
 * table. Views go to the parent constructor in its parameter order, and the root is kept privately
 * and tagged. A lock-guarded long records whether a rebind is pending until executeBindings clears
 * it.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class FragmentThumbListItemBindingImpl extends FragmentThumbListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five ids plus the root make the count of 6 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.iv_gender, 2);
        sViewsWithIds.put(R.id.nickname_text_view, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_liked_you, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentThumbListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentThumbListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvLikedYou takes slot 5 and tvTime slot 4, the reverse of the table order, because
        // arguments follow the parent's parameter list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag next stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the rebind it requests starts from a fully built
        // binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId without storing the value.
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
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
