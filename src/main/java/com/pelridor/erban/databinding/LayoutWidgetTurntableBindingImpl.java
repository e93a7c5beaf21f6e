/*
 * Wraps an inflated turntable widget so its two views are reachable as fields. The public
 * constructor runs mapBindings over the root views to fill a two-slot array. The private one casts
 * each slot to its view type, clears the tags used for lookup and tags itself on the roots. A
 * dirty flag, read and written under the instance lock, tracks pending work: invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it, since no variables are bound.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutWidgetTurntableBindingImpl extends LayoutWidgetTurntableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public LayoutWidgetTurntableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The slot count of 2 sizes the array, and both lookup tables are null, so slots come only
        // from tagged views: bindings[0] is the image view and bindings[1] the turntable button.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetTurntableBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[1]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView1.setTag(null);
        this.turntableButton.setTag(null);
        setRootTag(roots);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
