/*
 * Concrete binding that maps two tagged slots across an array of root views and uses root[0] as
 * the binding root. Both views go to the parent's fields and their tags are cleared. invalidateAll
 * then marks the binding dirty and schedules executeBindings, which only resets mDirtyFlags
 * because no values are bound.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.feature.widget.MainTab;

public class MaintTabRedPoinLayoutBindingImpl extends MaintTabRedPoinLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because neither view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 after construction, 1 after invalidateAll, 0 after executeBindings.
     */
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
            // True until the first binding pass clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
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
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    public MaintTabRedPoinLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] root) {
        // Two slots are mapped, one per view, and both are found by tag. root[0] becomes the
        // binding's root.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MaintTabRedPoinLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] root, Object[] bindings) {
        // Slot 0 must be the MainTab and slot 1 the TextView, or these casts throw.
        super(dataBindingComponent, root[0], 0, (MainTab) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate the two slots.
        this.redPointTab.setTag(null);
        this.redPointText.setTag(null);
        // Tags every root view, not only root[0].
        setRootTag(root);
        invalidateAll();
    }
}
