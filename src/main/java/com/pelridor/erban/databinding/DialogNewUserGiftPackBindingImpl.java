/*
 * Backs DialogNewUserGiftPackBinding for dialog_new_user_gift_pack. The public constructor asks
 * mapBindings to collect the views under root into a six-slot array. The private constructor casts
 * them into the parent's fields, clears the root tag, registers itself with setRootTag and marks
 * itself dirty. Since the layout has no variables or observable fields, the rebind cycle only
 * toggles a dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogNewUserGiftPackBindingImpl extends DialogNewUserGiftPackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root ConstraintLayout holds slot 0 and the five ids take slots 1 to 5; the field
     * viewBackground is fed from the view whose id is view, in slot 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIdValues = new SparseIntArray();
        viewIdValues.put(R.id.view, 1);
        viewIdValues.put(R.id.iv_title, 2);
        viewIdValues.put(R.id.tv_des, 3);
        viewIdValues.put(R.id.recycler_view, 4);
        viewIdValues.put(R.id.tv_confirm, 5);
        sViewsWithIds = viewIdValues;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewUserGiftPackBindingImpl(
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

    private DialogNewUserGiftPackBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Parent order differs from slot order: ivTitle is slot 2, recyclerView 4, tvConfirm 5,
        // tvDes 3 and viewBackground 1.
        super(
                bindingComponent,
                root,
                0
                        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[1]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 is enough to count as pending, since hasPendingBindings tests only for
            // nonzero.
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
        // No observables are registered, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
