/*
 * Concrete binding for dialog_country_more that only finds two views. mapBindings returns the root
 * in slot 0 and fl_container in slot 1, and the constructor passes both to the base class. Binding
 * passes just clear the dirty flag, because nothing in the layout is data-bound.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogCountryMoreBindingImpl extends DialogCountryMoreBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The value -1 keeps the binding pending until invalidateAll sets it to 1 and the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // Only the container needs an entry because the root takes slot 0, which is why the
        // constructor asks for two slots.
        sViewsWithIds.put(R.id.fl_container, 1);
    }

    public DialogCountryMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything, since the layout has no variables.
        return true;
    }

    private DialogCountryMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (FrameLayout) bindings[1]);
        // Clears the tag on the root, reached through the base field, before setRootTag records
        // this binding on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
