/*
 * Builds the layout_ok_cancel_v2_dialog binding from a single root view. mapBindings fills a
 * four-slot array: the root goes in slot 0, and the views found through sViewsWithIds go in slots
 * 1 to 3. The constructor passes those slots to the superclass, keeps the LinearLayout root, tags
 * the root with this binding and marks it dirty. A rebind only clears the flag.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class LayoutOkCancelV2DialogBindingImpl extends LayoutOkCancelV2DialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps tv_msg to 1, btn_cancel to 2 and btn_ok to 3. Slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutOkCancelV2DialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Length 4 is the root plus the three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOkCancelV2DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[2] is btn_cancel, bindings[3] is btn_ok and bindings[1] is tv_msg, which
        // matches the superclass order btnCancel, btnOk, tvMsg.
        super(bindingComponent, root, 0
            , (DrawableTextView) bindings[2]
            , (DrawableTextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The cast requires the layout root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that the mapping step read from the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so binding the same view again returns it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and requests a rebind.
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
        // Nothing is stored for any id, yet true is returned.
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
            // No view is updated. Only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
