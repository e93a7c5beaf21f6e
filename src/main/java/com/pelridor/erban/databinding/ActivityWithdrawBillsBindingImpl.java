/*
 * Connects the activity_withdraw_bills view tree to its parent's four fields and tracks binding
 * state for a layout with no variables. The constructor maps the tree into five slots and hands
 * them to the parent in its parameter order. It then clears the root's tag, records the binding on
 * the root and marks it dirty. mDirtyFlags, guarded by the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityWithdrawBillsBindingImpl extends ActivityWithdrawBillsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, so the ids here take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.magic_indicator2, 2);
        sViewsWithIds.put(R.id.iv_date, 3);
        sViewsWithIds.put(R.id.vPager, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityWithdrawBillsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 equals the root plus the four ids above (indexes 0 to 4); a new id needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawBillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (iv_date) becomes dateImage, 2 becomes magicIndicator, 1 becomes toolbar and 4
        // (vPager) becomes viewPager, matching the parent's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag ties this binding to root for later
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags is initialised, turning the all-ones value into 1 and asking for
        // a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending from construction until the first executeBindings, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists to store; every call returns true and changes nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no field change ever applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Setting no view properties, the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
