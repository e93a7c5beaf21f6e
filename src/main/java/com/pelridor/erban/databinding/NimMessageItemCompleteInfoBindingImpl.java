/*
 * Concrete binding that maps four slots and passes all four views to the parent: the root
 * FrameLayout at 0 and three id-based views at 1 to 3. The constructor clears the root's tag,
 * stores the binding on the root and calls invalidateAll. invalidateAll sets the single dirty bit
 * and schedules executeBindings, which only clears mDirtyFlags because there are no variables or
 * observable fields.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class NimMessageItemCompleteInfoBindingImpl extends NimMessageItemCompleteInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id; slot 0 is left for the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_complete, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_sign, 3);
    }

    public NimMessageItemCompleteInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus three ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private NimMessageItemCompleteInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent takes the icon second, so slot 3 is passed before slots 1 and 2.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[1], (View) bindings[2]);
        this.mDirtyFlags = -1L;
        // The root is the only tagged view, so it is the only tag cleared.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one dirty bit; requestRebind then schedules the binding pass.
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
        // Nothing is observed, so this never causes a rebind.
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
        // Accepts any variable id without storing the value.
        return true;
    }
}
