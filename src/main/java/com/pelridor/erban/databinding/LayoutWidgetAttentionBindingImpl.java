/*
 * Concrete binding for the attention widget, whose roots arrive as an array that mapBindings scans
 * for two tagged views. The slot order does not follow the constructor parameters. Slot 1 holds
 * the SVGA view and slot 0 holds the image view, because each slot index comes from the view's
 * binding tag number. After both tags are cleared and the roots are tagged, invalidateAll queues a
 * rebind that only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public class LayoutWidgetAttentionBindingImpl extends LayoutWidgetAttentionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LayoutWidgetAttentionBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 2 is the size of the bindings array, one slot for each tagged view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetAttentionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (SVGAImageView) bindings[1]
            , (AppCompatImageView) bindings[0]
            );
        this.svgImageView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(roots);
        // Marking the binding dirty at the end lets the first frame run executeBindings once the
        // views are in place.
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
