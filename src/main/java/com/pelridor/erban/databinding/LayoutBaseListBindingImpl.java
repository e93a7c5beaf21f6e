/*
 * Binds the base list layout to the view fields of LayoutBaseListBinding. That layout has a
 * StatusLayout root holding a SwipeRefreshLayout and a RecyclerView. The public constructor runs
 * mapBindings over the root view, and the private constructor casts each found view by slot and
 * passes it to the superclass. No variables or observable fields exist, so a rebind only clears
 * the dirty flag that invalidateAll sets.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.StatusLayout;

public class LayoutBaseListBindingImpl extends LayoutBaseListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the mapBindings array. Slot 0 is taken by the root, so the
        // refresh layout lands in slot 1 and the list in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_base_refresh, 1);
        sViewsWithIds.put(R.id.rv_base_list, 2);
    }

    /**
     * Non-zero means a rebind is pending; it starts at -1 so the binding counts as pending before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public LayoutBaseListBindingImpl(DataBindingComponent component, View view) {
        // The count 3 sizes the result array: the root plus the two id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutBaseListBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Zero local fields means no observables are watched. Arguments follow the superclass
        // constructor order, so slot 2 comes first.
        super(component, view, 0, (RecyclerView) objects[2], (StatusLayout) objects[0], (SwipeRefreshLayout) objects[1]);
        // mapBindings needed the root's tag only to find it, so the tag is cleared.
        this.statusLayout.setTag(null);
        setRootTag(view);
        // Leaves a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings.
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is stored and the result is true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
