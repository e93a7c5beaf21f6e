/*
 * Resolves the supporters layout's views into the binding's fields and keeps a single dirty flag
 * for ViewDataBinding. The constructor maps the tree once, casts slots 1 to 7 into the public
 * fields, holds slot 0 as the private root, tags it and calls invalidateAll to schedule a rebind.
 * executeBindings only resets the flag and never touches a view, so hasPendingBindings stays false
 * until the next invalidateAll.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemPkCampSupportersBindingImpl extends ItemPkCampSupportersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to bindings slots in layout order, with 0 kept for the root; iv_vip maps to 5,
        // so bindings[5] becomes vipImageView, and tv_value maps to 7 and becomes valueTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 1);
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_sex, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.iv_wealth, 6);
        sViewsWithIds.put(R.id.tv_value, 7);
    }
    /**
     * The root ConstraintLayout from slot 0 has no public field; it is held here so that its tag
     * can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPkCampSupportersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 covers the root plus seven mapped ids, and slot 7 is the highest index it allows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPkCampSupportersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag after mapping frees it for setRootTag, which marks the root with this
        // binding for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; the field starts with every bit set, so the
                // binding is pending before this first call.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is the flag reset, made under the lock that hasPendingBindings also takes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
