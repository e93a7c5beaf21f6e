/*
 * Binds the vote button layout, whose roots arrive as an array, to an image view and a text view,
 * and tracks whether a rebind is pending. The public constructor has mapBindings collect two
 * tagged views into slots 0 and 1, and the private constructor hands them to the superclass,
 * clears their tags, tags the roots and marks the binding dirty. Because no variables or
 * expressions are bound, executeBindings only clears the dirty flag, so hasPendingBindings reports
 * false after the first pass.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutVoteBtnBindingImpl extends LayoutVoteBtnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit reads as dirty. The constructor's invalidateAll narrows it to 1,
     * and executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutVoteBtnBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutVoteBtnBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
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
