/*
 * Binds the visitor layout: it maps the root ConstraintLayout and the dt_become view into a
 * two-slot array and passes the view to the parent's single field. The constructor then tags the
 * root and calls invalidateAll, which schedules a rebind. executeBindings only clears the dirty
 * flag, because the layout has no variables or observed fields to apply.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class FragmentOpenRoomVisitorBindingImpl extends FragmentOpenRoomVisitorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // dt_become takes slot 1 and the root takes slot 0, so mapBindings is sized at 2.
        sViewsWithIds.put(R.id.dt_become, 1);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootView;

    public FragmentOpenRoomVisitorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentOpenRoomVisitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawableTextView) bindings[1]

        );

        // The root is kept in its own field because the parent exposes no root handle. The cast
        // fails if the layout's top view is no longer a ConstraintLayout.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);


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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (0 is passed to super), so false tells the base class
        // that no change needs a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing, and the caller receives true for any variable id.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
