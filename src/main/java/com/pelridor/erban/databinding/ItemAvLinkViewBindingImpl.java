/*
 * Concrete binding for a layout that can have several top-level views instead of one root. It
 * takes an array of roots, maps six views out of them without any id table, and assigns all six to
 * the parent's fields. Construction clears each view's tag, passes all roots to setRootTag, and
 * requests a first rebind. It has no variables or observed fields, so mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAvLinkViewBindingImpl extends ItemAvLinkViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so views are placed into slots from the tags mapBindings reads
        // rather than by id.
        sViewsWithIds = null;
    }

    public ItemAvLinkViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // 6 is the number of slots, 0 to 5, one per field. No slot is left over for a separate
        // root container.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ItemAvLinkViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes getRoot(). Field order differs from slot order; for example,
        // bgMask is slot 0 and ivUserAvatar is slot 1.
        super(bindingComponent, roots[0], 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each field is read only after super has assigned it, so these lines must follow the
        // super call. A slot left null by mapping would throw here.
        this.bgMask.setTag(null);
        this.overlayView.setTag(null);
        this.ivMicClose.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.ivMicSpeak.setTag(null);
        this.tvUserName.setTag(null);
        // The whole array is passed so every top-level view, not only the first, carries this
        // binding.
        setRootTag(roots);
        // Narrows the all-bits initial flags to 0x1 and asks for the first executeBindings.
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
            // Any nonzero flag means a rebind is still outstanding; executeBindings is the only
            // place that writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores the id and value and returns true, as no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to run; clearing the flags is what stops hasPendingBindings
        // returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
