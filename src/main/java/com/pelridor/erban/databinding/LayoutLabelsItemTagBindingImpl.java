/*
 * Binds a layout made of a single TextView. With no id table, mapBindings fills a one-entry array
 * holding just the root, which is kept in a private field. Nothing is ever bound to it, so the
 * dirty flag only records a requested rebind until executeBindings resets it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutLabelsItemTagBindingImpl extends LayoutLabelsItemTagBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view besides the root is captured, so mapBindings only places the root,
        // in slot 0.
        sViewsWithIds = null;
    }
    private final TextView textView;

    public LayoutLabelsItemTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutLabelsItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root itself must be a TextView, or this cast fails.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so the first rebind is requested only after the root is tagged.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, although the layout has no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass; the TextView is never written to.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
