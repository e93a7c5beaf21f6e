/*
 * Concrete binding for layout_dynamic_on_live, built from an array of root views. With
 * sViewsWithIds null, mapBindings finds all three views only through the binding tags the layout
 * gives them, filling slots 0 to 2. The private constructor casts them, passes root[0] to the
 * parent and clears each consumed tag. As the layout binds no expressions, invalidateAll sets the
 * dirty flag and executeBindings clears it, with nothing else done.
 */
package com.pelridor.erban.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutDynamicOnLiveBindingImpl extends LayoutDynamicOnLiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDynamicOnLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicOnLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // Slot 0 goes to the last parameter, secondImageView, and slots 1 and 2 go to the
        // ImageView and the SVGAImageView.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (android.widget.ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        this.svgaImageView.setTag(null);
        this.secondImageView.setTag(null);
        // The array form stores this binding on each root.
        setRootTag(root);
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
