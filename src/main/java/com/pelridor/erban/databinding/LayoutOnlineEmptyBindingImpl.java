/*
 * Builds the layout_online_empty binding from one root view. mapBindings places the root in slot 0
 * and the TextView found by id in slot 1. The constructor hands slot 1 to the superclass, keeps
 * the LinearLayout root, tags the root with this binding and marks it dirty. With no variables or
 * observed fields, a rebind only clears the flag.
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

public class LayoutOnlineEmptyBindingImpl extends LayoutOnlineEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single entry maps tv_room_admin_empty to slot 1.
        sViewsWithIds.put(R.id.tv_room_admin_empty, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutOnlineEmptyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Length 2 is slot 0 for the root plus the one mapped id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOnlineEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tv_room_admin_empty and becomes tvRoomAdminEmpty.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The cast requires a LinearLayout at the layout root.
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so the same view binds back to this instance.
        setRootTag(root);
        // Moves the flags from all ones to 1 and requests a rebind.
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
        // Ignores the variable and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, so no rebind is scheduled from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views. It only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
