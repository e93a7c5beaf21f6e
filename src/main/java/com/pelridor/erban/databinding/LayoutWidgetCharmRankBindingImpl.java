/*
 * Concrete binding for the charm rank widget, whose roots arrive as an array. mapBindings collects
 * the single tagged text view into slot 0. The constructor clears that view's tag, tags the roots
 * with this binding and marks the binding dirty. The resulting rebind has nothing to push into the
 * view, so it only resets the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutWidgetCharmRankBindingImpl extends LayoutWidgetCharmRankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LayoutWidgetCharmRankBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 1 sizes the bindings array to a single slot, the text view at index 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetCharmRankBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (AppCompatTextView) bindings[0]
            );
        this.charmRankText.setTag(null);
        // Tags each root in the array with this binding, so a lookup from any root finds it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that invalidateAll and executeBindings also hold.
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
        // There are no observed local fields (the count passed is 0), so no field change is
        // reported.
        return false;
    }
}
