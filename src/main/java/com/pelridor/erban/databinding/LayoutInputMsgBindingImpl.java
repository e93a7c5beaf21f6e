/*
 * Binds the message input layout when it has several root views. mapBindings walks every root to
 * fill a four-entry array: slot 0 is the LinearLayout root, and slots 1 to 3 hold the check box,
 * edit field and send image. With no variables or observable fields, the dirty flag only records
 * that a rebind was requested, until executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutInputMsgBindingImpl extends LayoutInputMsgBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ck_btn, 1);
        sViewsWithIds.put(R.id.input_edit, 2);
        sViewsWithIds.put(R.id.input_send, 3);
    }
    private final LinearLayout rootLayout;

    // The layout is bound from several root views; the first one backs the binding.
    public LayoutInputMsgBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInputMsgBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must hold at least one view, since roots[0] is read here and becomes the binding's
        // root.
        super(bindingComponent, roots[0], 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The root is kept privately and is never written to; it is only untagged here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags every root with this binding, not only the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-ones initial value to one bit; requestRebind then schedules
                // executeBindings, which sets it to 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observed field can change.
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
