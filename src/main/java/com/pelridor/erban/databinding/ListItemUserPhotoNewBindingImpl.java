/*
 * Concrete binding for the one-view layout, where the image view is the tagged root in slot 0. The
 * constructor maps one slot, clears that tag, stores the binding on the root and calls
 * invalidateAll. invalidateAll sets the dirty flag and schedules executeBindings, which only
 * clears the flag because there are no variables or observable fields.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class ListItemUserPhotoNewBindingImpl extends ListItemUserPhotoNewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the only view is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ListItemUserPhotoNewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One slot: the root image view at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ListItemUserPhotoNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RoundedImageView) bindings[0]);
        // -1 marks every bit dirty until invalidateAll narrows it to 1.
        this.mDirtyFlags = -1L;
        ((ListItemUserPhotoNewBinding) this).photo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
