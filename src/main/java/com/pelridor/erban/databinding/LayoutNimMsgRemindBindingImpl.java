/*
 * Builds the layout_nim_msg_remind binding from an array of root views. The constructor maps the
 * views, stores the first as remindText, tags the roots with this binding and marks it dirty.
 * Because there are no variables or observed fields, a rebind only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class LayoutNimMsgRemindBindingImpl extends LayoutNimMsgRemindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no id-to-index entries, so the
        // one view reaches the array without an id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutNimMsgRemindBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings returns an array of length 1, and its slot 0 becomes remindText.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private LayoutNimMsgRemindBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (DrawableTextView) bindings[0]
            );
        // Clears the tag that the mapping step read from the view, so no binding tag is left on
        // it.
        this.remindText.setTag(null);
        // Records this binding on the roots, so a later lookup on the same views returns this
        // instance.
        setRootTag(roots);
        // The field initializer leaves all flag bits set; this call sets them to 1 and requests a
        // rebind.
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
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the view. Clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
