/*
 * Concrete binding for dialog_withdraw_detail: nine view ids map to slots 1 to 9, and the library
 * fills a ten-slot array from the tree with the root ConstraintLayout at slot 0. The private
 * constructor casts the slots into the parent's fields. One dirty flag tracks the only pending
 * work, an empty binding pass scheduled at construction.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogWithdrawDetailBindingImpl extends DialogWithdrawDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_withdraw_money takes slot 1, so bindings[1] becomes tvWithdrawMoney, the eighth view
        // argument below.
        sViewsWithIds.put(R.id.tv_withdraw_money, 1);
        sViewsWithIds.put(R.id.tv_withdraw, 2);
        sViewsWithIds.put(R.id.tv_withdraw_taxes, 3);
        sViewsWithIds.put(R.id.tv_taxes, 4);
        sViewsWithIds.put(R.id.tv_divider, 5);
        sViewsWithIds.put(R.id.tv_character, 6);
        sViewsWithIds.put(R.id.tv_withdraw_arrival, 7);
        sViewsWithIds.put(R.id.dt_withdraw, 8);
        sViewsWithIds.put(R.id.tv_protocol, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWithdrawDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDivider is cast only to View, so slot 5 may hold any view type.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        // Links this binding to the root view for later lookup.
        setRootTag(root);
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
            // Nonzero means a pass is pending; the initial -1 and invalidateAll's 1 both qualify.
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
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; the views are left as the layout and callers set them.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
