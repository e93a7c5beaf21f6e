/*
 * Concrete binding for a layout whose root is its only bound view: mapBindings fills a one-slot
 * array, and slot 0 becomes the avatar, so no id map is needed. Afterwards only a dirty flag is
 * kept, set by invalidateAll and cleared by executeBindings, which binds no data.
 */
package com.pelridor.erban.databinding;

import android.view.View;

public class ItemComeAcrossAvatarItemBindingImpl extends ItemComeAcrossAvatarItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root is the only view captured; there are no child ids to look up.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemComeAcrossAvatarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemComeAcrossAvatarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[0]
            );
        // Since the avatar is the root, this clears the root's plain tag before setRootTag stores
        // the binding on it.
        this.avatar.setTag(null);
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
            // Reports success for any id and ignores the value; nothing is stored.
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
