/*
 * Binds the renewal-details item. It collects the root and seven views with ids into an eight-slot
 * array, passes them up as typed fields, and keeps one dirty flag for pending work. Unlike the
 * price-details binding, it stores no separate reference to the root: the root lives in the
 * inherited rootLayout field. With no variables or expressions, binding a value and rebinding do
 * nothing beyond updating the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemVipRenewDetailsBindingImpl extends ItemVipRenewDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets its own slot, from 1 to 7. Slot 0 holds the root, so mapBindings below
        // needs eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_days, 1);
        sViewsWithIds.put(R.id.tv_price_coin, 2);
        sViewsWithIds.put(R.id.txt_price, 3);
        sViewsWithIds.put(R.id.txt_old_price, 4);
        sViewsWithIds.put(R.id.txt_unit_price, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.img_recommend, 7);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemVipRenewDetailsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemVipRenewDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast reads the slot its id was given, not the slot matching its argument position.
        // For example, txt_days maps to 1, so bindings[1] becomes txtDays, the fifth view
        // argument. The root in slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Goes through rootLayout because this class keeps no separate root field. Clearing the
        // tag first lets setRootTag then record this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // There are no variables, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1 and invalidateAll sets it to 1. Either way this reports
            // pending work until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A binding pass has no expressions to evaluate and only resets the flag, under the
            // same lock as the other two methods.
            mDirtyFlags = 0;
        }
    }
}
