/*
 * Concrete binding for layout_pic_login_dialog. It maps seven view ids to slots, lets mapBindings
 * collect the matching views with the root in slot 0, and hands them to the parent's fields. No
 * variables or observed fields exist, so the dirty flag only marks one pending pass: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class LayoutPicLoginDialogBindingImpl extends LayoutPicLoginDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Ids go in slots 1 to 7; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic_login_title, 1);
        sViewsWithIds.put(R.id.pic_login_input, 2);
        sViewsWithIds.put(R.id.pic_login_fail_msg, 3);
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.pic_login_button, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    public LayoutPicLoginDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the seven mapped slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutPicLoginDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. btn_cancel was put at slot 6, so bindings[6]
        // comes first and becomes btnCancel.
        super(bindingComponent, root, 0, (TextView) bindings[6],
                (TextView) bindings[7], (LinearLayout) bindings[5],
                (TextView) bindings[3], (EditText) bindings[2],
                (TextView) bindings[1], (View) bindings[4]);
        this.dirtyFlags = -1;
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // the flag nonzero.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; no view is touched.
            this.dirtyFlags = 0;
        }
    }
}
