/*
 * Builds the binding for the dialog_up_micro_list layout. It walks the inflated tree once, using
 * the six ids below plus the RelativeLayout root, and passes the found views to
 * DialogUpMicroListBinding. No data is bound. The dirty flags only track whether executeBindings
 * has run since the last invalidateAll, and that call leaves the views untouched.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogUpMicroListBindingImpl extends DialogUpMicroListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put fixes the slot the matching view will occupy. Slot 0 is left for the root, so
        // the six ids need seven slots in total.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.tv_apply_list, 3);
        sViewsWithIds.put(R.id.fl_btn_container, 4);
        sViewsWithIds.put(R.id.dt_apply, 5);
        sViewsWithIds.put(R.id.dt_cancel, 6);
    }

    private final android.widget.RelativeLayout rootLayout;

    // 0 once bindings have been executed
    private long mDirtyFlags = -1L;

    public DialogUpMicroListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // If the tree has no view with one of the mapped ids, that slot is null, and the private
        // constructor stores the null in the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id while storing nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind. Because executeBindings only clears the flags, the scheduled pass
        // changes no view.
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

    private DialogUpMicroListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 2 (divider) goes first, slot 1 (id
        // title) fills applyListView, and slot 3 (id tv_apply_list) fills the RecyclerView field
        // title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[5]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
