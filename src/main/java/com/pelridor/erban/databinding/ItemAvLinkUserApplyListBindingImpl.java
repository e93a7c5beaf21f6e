/*
 * Concrete binding for the apply list item. mapBindings finds the root and eleven identified views
 * in one pass, and the private constructor hands those eleven to the parent's fields while the
 * ConstraintLayout root is kept privately. The binding has no variables or observed fields, so
 * executeBindings only clears mDirtyFlags. invalidateAll sets it and requests a rebind, and
 * hasPendingBindings reports whether that rebind has yet run.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemAvLinkUserApplyListBindingImpl extends ItemAvLinkUserApplyListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids get slots 1 to 11 in the order listed; mapBindings puts the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.iv_gender, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.iv_wealth, 5);
        sViewsWithIds.put(R.id.iv_charm, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_agree, 8);
        sViewsWithIds.put(R.id.tv_reject, 9);
        sViewsWithIds.put(R.id.tv_disconnect, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAvLinkUserApplyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the root plus eleven ids, so the returned array covers indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAvLinkUserApplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's field order; for example, charmView takes slot 6
        // (iv_charm) and agreeText takes slot 8 (tv_agree). If the layout changes a view's class,
        // its cast fails here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root after the mapping tag is cleared, so the root
        // leads back to this binding.
        setRootTag(root);
        // The flags already hold all bits from their initializer. This call narrows them to 0x1
        // and schedules the first executeBindings.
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
            // Any nonzero value counts, so both the initial all-bits value and the 0x1 from
            // invalidateAll report a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything, because no variables are declared on
        // this binding.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because a local field count of 0 means nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so only the flags are reset, under the same lock as
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
