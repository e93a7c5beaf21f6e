/*
 * Creates the view binding for the turntable-win dialog layout, without binding any data to its
 * views. The public constructor maps the inflated tree once into a seven-slot array. The private
 * constructor gives slots 1 to 6 to the parent binding and keeps slot 0 as the root. mDirtyFlags
 * starts with every bit set, invalidateAll sets it to 1, and executeBindings clears it while
 * writing nothing to any view.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogTurntableWinBindingImpl extends DialogTurntableWinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is kept for the
     * root, so the six ids fill slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_win_an, 1);
        sViewsWithIds.put(R.id.user_avatar, 2);
        sViewsWithIds.put(R.id.tv_nick, 3);
        sViewsWithIds.put(R.id.tv_win_tips, 4);
        sViewsWithIds.put(R.id.tv_win_gold, 5);
        sViewsWithIds.put(R.id.tv_again, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0 once bindings have been executed
    private long mDirtyFlags = -1L;

    public DialogTurntableWinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 is the root plus the six mapped ids. The private constructor reads every
        // slot from 0 to 6 out of the array this call returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can mark this binding dirty, so a change reported here never schedules
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock only guards the flag write. The rebind request runs after it is released.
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
    protected void executeBindings() {
        // Clearing the flags is the only work done here, so executing the bindings just stops
        // hasPendingBindings from reporting true.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DialogTurntableWinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor declares its views, not in slot
        // order. Slot 6 (tv_again) comes second and slot 2 (user_avatar) comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }
}
