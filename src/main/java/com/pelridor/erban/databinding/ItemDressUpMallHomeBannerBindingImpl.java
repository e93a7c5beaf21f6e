/*
 * Binds a layout whose root view is itself a Banner and tracks pending rebinds with one dirty
 * flag. The constructor maps the view tree. invalidateAll then marks the binding dirty and
 * requests a rebind. executeBindings later only clears the flag, because this binding holds no
 * variables and updates no view values.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDressUpMallHomeBannerBindingImpl extends ItemDressUpMallHomeBannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDressUpMallHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 1 with a null id table means mapBindings collects only the root, at index 0, which
        // is the Banner itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDressUpMallHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[0]
        );
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to the
        // root view.
        this.bannerView.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
