/*
 * Wires the no-data layout's root, icon and text views into the parent binding's fields, and runs
 * a rebind cycle that has no data to push. The constructor maps the view tree into a three-slot
 * array, passes the typed slots to the parent, tags the root and calls invalidateAll. That
 * schedules a rebind, and executeBindings later only clears the dirty flag that hasPendingBindings
 * reads.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class FragmentNoDataBindingImpl extends FragmentNoDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is held for the root LinearLayout, so the icon takes slot 1 and the text slot 2,
        // which is why mapBindings is sized at 3.
        sViewsWithIds.put(R.id.no_data_icon, 1);
        sViewsWithIds.put(R.id.no_data_text, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // Clears the tag the root carried for mapping, then setRootTag stores this binding on the
        // root view.
        this.linearLayout.setTag(null);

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
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
