/*
 * Backs DialogMultipleWheelBinding for dialog_multiple_wheel. A static table gives each view with
 * an id a slot, mapBindings walks the inflated tree once to fill a six-slot array, and the private
 * constructor casts the slots into the parent's fields. The layout binds no variables or
 * observables, so the rebind cycle only moves a dirty flag. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogMultipleWheelBindingImpl extends DialogMultipleWheelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout, which needs no id entry; the five ids take slots 1 to 5,
     * which gives the count 6 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIdValues = new SparseIntArray();
        viewIdValues.put(R.id.tvCancel, 1);
        viewIdValues.put(R.id.title, 2);
        viewIdValues.put(R.id.tvEnter, 3);
        viewIdValues.put(R.id.tvCurCity, 4);
        viewIdValues.put(R.id.wheel_picker, 5);
        sViewsWithIds = viewIdValues;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogMultipleWheelBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds));
    }

    private DialogMultipleWheelBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: title from slot 2, cancel
        // from 1, current city from 4, confirm from 3, picker from 5.
        super(
                bindingComponent,
                root,
                0
                        , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; the flag starts at all ones and is set to 1 here
            // during construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a rebind only resets the flag to 0, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
