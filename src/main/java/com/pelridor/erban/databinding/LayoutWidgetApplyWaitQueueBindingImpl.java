/*
 * Concrete binding for the wait queue widget, whose roots are supplied as an array. mapBindings
 * fills two slots from the views' binding tags. Slot 0 becomes firstText and slot 1 becomes
 * secondText. Both tags are then cleared, the roots are tagged with this binding and invalidateAll
 * schedules a rebind. Since no expressions exist, a rebind only resets mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutWidgetApplyWaitQueueBindingImpl extends LayoutWidgetApplyWaitQueueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * A value of -1 marks every bit dirty, invalidateAll sets it to 1, and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutWidgetApplyWaitQueueBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetApplyWaitQueueBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (TextView) bindings[0]
            , (TextView) bindings[1]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Tags every root in the array with this binding, so the binding can be looked up from any
        // of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which runs after the lock above has been
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
