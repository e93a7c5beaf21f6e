/*
 * Builds the layout_ok_dialog_big_tip binding from one root view. mapBindings places the root in
 * slot 0 and the three id-mapped TextViews in slots 1 to 3. The constructor reorders those slots
 * into the superclass fields, keeps the LinearLayout root, tags it with this binding and marks it
 * dirty. With no variables, a rebind only resets the flag.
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

public class LayoutOkDialogBigTipBindingImpl extends LayoutOkDialogBigTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table maps message to 1, message_tips to 2 and btn_ok to 3.
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.message_tips, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutOkDialogBigTipBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Length 4 is slot 0 for the root plus the three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOkDialogBigTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the superclass order is btnOk, message, messageTips, so the slots passed are 3, 1
        // and 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The cast requires a LinearLayout root.
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root for later lookups.
        setRootTag(root);
        // Turns the all-ones initial flags into 1 and requests a rebind.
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
        // No id is recognized or stored, yet every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never signals a change, so observed fields never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views. It only clears the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
