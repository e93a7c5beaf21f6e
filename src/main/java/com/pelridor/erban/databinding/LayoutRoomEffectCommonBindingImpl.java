/*
 * Resolves the image and text views of layout_room_effect_common, which may come from more than
 * one root view, and passes them to the parent. Nothing is bound to the views. invalidateAll marks
 * one dirty flag, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutRoomEffectCommonBindingImpl extends LayoutRoomEffectCommonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * -1 before construction finishes, then 0x1L after the constructor's invalidateAll. 0 means no
     * binding pass is pending.
     */
    private long mDirtyFlags = -1;

    public LayoutRoomEffectCommonBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots, image 0 and text 1. Both sIncludes and sViewsWithIds are null, so the slots
        // are filled from view tags only.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRoomEffectCommonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            );
        // Tags are cleared after mapBindings has used them to fill the array.
        this.image.setTag(null);
        this.text.setTag(null);
        // Associates this binding with every root view so it can be found from them.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag inside the lock so hasPendingBindings, which reads it under the same
        // lock, sees a consistent value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
