/*
 * Binds a layout whose only mapped view is its root, a RecyclerView, and exposes it through the
 * parent's recyclerView field. The binding declares no variables and observes no fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a flag and never
 * write to a view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BalloonTenapayListPanelBindingImpl extends BalloonTenapayListPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set so hasPendingBindings reports true before the first
     * executeBindings pass; after that, invalidateAll sets only bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public BalloonTenapayListPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot with null include and id tables means mapBindings fills only bindings[0], the
        // root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private BalloonTenapayListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to RecyclerView, so the layout's root must be that class or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
}
