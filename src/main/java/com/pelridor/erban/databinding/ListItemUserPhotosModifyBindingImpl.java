/*
 * Concrete binding that finds three views and passes the two image views to the parent. Slot 0 is
 * the root RelativeLayout; slots 1 and 2 are the image views, found by id. The root is kept in a
 * private field because the parent has no field for it. Construction clears the root's tag,
 * registers the binding on the view and calls invalidateAll; the scheduled executeBindings only
 * resets mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ListItemUserPhotosModifyBindingImpl extends ListItemUserPhotosModifyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each view id (1 and 2 here); slot 0 is taken by the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Root view held here so its tag can be cleared; the parent class has no field for it.
     */
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_user_photo, 1);
        sViewsWithIds.put(R.id.iv_photo_delete, 2);
    }

    public ListItemUserPhotosModifyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root at 0, R.id.iv_user_photo at 1 and R.id.iv_photo_delete at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ListItemUserPhotosModifyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent takes the delete view first, so slot 2 is passed before slot 1.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (AppCompatImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // Clears the tag that mapBindings used to find slot 0.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind then asks the framework to schedule
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }
}
