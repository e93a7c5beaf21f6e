/*
 * Concrete binding for the gold exchange layout. A static id-to-slot table lets mapBindings
 * collect the root and seven views into an eight-slot array. The private constructor casts those
 * slots and passes them to the parent. The layout has no variables or observed fields, so the only
 * state is one dirty bit: invalidateAll sets it and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class ActivityExchangeGoldBindingImpl extends ActivityExchangeGoldBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 follow these ids, and slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_exchange_gold_diamond_balance, 2);
        sViewsWithIds.put(R.id.tv_exchange_gold_diamond_balance_title, 3);
        sViewsWithIds.put(R.id.tv_exchange_gold_gold_balance, 4);
        sViewsWithIds.put(R.id.tv_exchange_gold_result, 5);
        sViewsWithIds.put(R.id.et_exchange_gold_diamond_amount, 6);
        sViewsWithIds.put(R.id.btn_exchange_gold_confirm, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityExchangeGoldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so bindings[7] (the confirm button) goes
        // first and bindings[1] (the toolbar) goes third.
        super(bindingComponent, root, 0
            , (DrawableTextView) bindings[7]
            , (EditText) bindings[6]
            , (AppToolBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root is kept in a private field rather than exposed. Its tag is cleared, and then
        // setRootTag is applied to the inflated root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every field is assigned, so the requested rebind never sees an
        // unset view.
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
        // This layout declares no variables; true is returned for any id and nothing is stored.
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
            // With nothing to bind, a pass only resets the single 0x1 bit to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
