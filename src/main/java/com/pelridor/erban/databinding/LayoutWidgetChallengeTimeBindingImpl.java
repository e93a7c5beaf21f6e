/*
 * Concrete binding for the challenge time widget, whose roots arrive as an array that mapBindings
 * scans for two tagged views. Slot 0 is the image view and slot 1 is the text view. The private
 * constructor clears both tags, tags the roots with this binding and calls invalidateAll. No
 * variables or expressions are bound, so the scheduled executeBindings only resets mDirtyFlags,
 * and hasPendingBindings then returns false.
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

public class LayoutWidgetChallengeTimeBindingImpl extends LayoutWidgetChallengeTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * A value of -1 sets every bit dirty until invalidateAll narrows it to 1, and a rebind clears
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutWidgetChallengeTimeBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetChallengeTimeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(roots);
        // Requests the first rebind once both views are stored and tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // The flag is written under the lock, and the rebind is requested outside it.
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
