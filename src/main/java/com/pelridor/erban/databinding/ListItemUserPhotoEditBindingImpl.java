/*
 * Binds a list-item layout whose root is a LinearLayout holding one RoundedImageView, and it has
 * no variables or expressions to apply. The constructor maps the inflated views into an array,
 * hands the image view to the base class, marks the binding dirty and schedules a rebind.
 * executeBindings then only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ListItemUserPhotoEditBindingImpl extends ListItemUserPhotoEditBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Looking up this id fills slot 1 of the mapped array. Slot 0 is the root, matched by its
        // layout tag, which is why the array size passed to mapBindings is 2.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.iv_user_photo, 1);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemUserPhotoEditBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ListItemUserPhotoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping, so the view no longer
        // carries that marker; setRootTag then attaches this binding to the root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
