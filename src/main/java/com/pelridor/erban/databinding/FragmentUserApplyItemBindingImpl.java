/*
 * Concrete binding for the user apply item layout. The constructor has the library collect seven
 * views, the root plus six ids, into an array; it passes six of them up to the parent's fields and
 * keeps the root RelativeLayout privately. With no variables or observable fields, the rebind
 * cycle just sets mDirtyFlags in invalidateAll and clears it in executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class FragmentUserApplyItemBindingImpl extends FragmentUserApplyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.avatar goes to slot 1 and becomes avatarView. R.id.applyMsg goes to slot 4 and
        // becomes applyMsgView.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.nick, 3);
        sViewsWithIds.put(R.id.applyMsg, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.dt_confirm, 6);
    }

    public FragmentUserApplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root and 1 through 6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentUserApplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Slot 0 is the root. It is not one of the parent's fields, so this class keeps its own
        // reference and clears its layout tag before setRootTag stores the binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Accepts any variable id without storing it, because the layout declares none.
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
            // Clearing the flag is the whole pass, and it is what makes hasPendingBindings turn
            // false.
            mDirtyFlags = 0;
        }
    }
}
