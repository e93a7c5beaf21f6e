/*
 * Builds the layout_ok_dialog binding from one root view. mapBindings places the root in slot 0
 * and the views found through sViewsWithIds in slots 1 to 3. The constructor passes those slots to
 * the superclass, keeps the LinearLayout root, tags it with this binding and marks the binding
 * dirty. Rebinding only clears the flag, because no variables exist.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutOkDialogBindingImpl extends LayoutOkDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table maps tv_msg to 1, btn_cancel to 2 and btn_ok to 3, the same ids and slots as
        // the ok-cancel v2 layout.
        sViewsWithIds.put(R.id.tv_msg, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutOkDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Length 4 is the root plus the three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOkDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: btnCancel gets slot 2, btnOk gets slot 3 and tvMsg gets slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The cast requires the layout root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that the mapping step read from the root.
        this.rootLayout.setTag(null);
        // Lets later bind calls on this root return this instance.
        setRootTag(root);
        // Sets the flags from all ones to 1 and requests a rebind.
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
        // Stores nothing and returns true for any variable id.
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
            // Resets the flags without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
