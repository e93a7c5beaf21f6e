/*
 * Builds the row binding for the dialog_up_micro_list_item layout. It maps the inflated tree into
 * a seven-slot array keyed by the ids below and passes slots 1 to 6 to
 * DialogUpMicroListItemBinding. Slot 0 is the RelativeLayout root, which this class keeps. No data
 * is bound, and the dirty flags only record whether a rebind is pending after construction or
 * invalidateAll.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogUpMicroListItemBindingImpl extends DialogUpMicroListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives each id a slot from 1 to 6. The order of these puts sets the slot numbers that the
        // private constructor reads.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickname_text_view, 2);
        sViewsWithIds.put(R.id.fl_gender_info, 3);
        sViewsWithIds.put(R.id.iv_gender, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    private final android.widget.RelativeLayout rootLayout;

    // 0 once bindings have been executed
    private long mDirtyFlags = -1L;

    public DialogUpMicroListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: one for the root and one for each of the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although no variable is ever stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 makes hasPendingBindings return true until executeBindings
            // clears it.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DialogUpMicroListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent parameter expects. If the layout declares a
        // different view class for that id, the cast throws a ClassCastException while the binding
        // is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
            );
        // Slot 0 holds the layout root, which must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
