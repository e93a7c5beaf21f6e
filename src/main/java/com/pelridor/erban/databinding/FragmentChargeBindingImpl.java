/*
 * Builds the charge fragment's binding from an inflated view tree. mapBindings fills an 8-slot
 * array, with the ConstraintLayout root in slot 0 and the views from sViewsWithIds in slots 1 to
 * 7. The private constructor then hands the typed views to FragmentChargeBinding. There are no
 * layout variables, so the dirty flag guarded by the instance lock is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChargeBindingImpl extends FragmentChargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the casts below. For example, iv_wallet_charge in slot 1 reaches
        // the ivWalletCharge parameter, and btn_recharge in slot 7 becomes btnRecharge.
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_wallet_charge, 1);
        sViewsWithIds.put(com.minevo.mobile.R.id.tv_gold_Num, 2);
        sViewsWithIds.put(com.minevo.mobile.R.id.balance_text_view, 3);
        sViewsWithIds.put(com.minevo.mobile.R.id.banner, 4);
        sViewsWithIds.put(com.minevo.mobile.R.id.charge_tips_text_view, 5);
        sViewsWithIds.put(com.minevo.mobile.R.id.recyclerView, 6);
        sViewsWithIds.put(com.minevo.mobile.R.id.btn_recharge, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.youth.banner.Banner) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root is kept privately here because FragmentChargeBinding has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag mapBindings relied on, before setRootTag puts this binding on the root.
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
