/*
 * Builds the concrete binding for the open-room options layout. It finds the six id'd views and
 * the root ConstraintLayout, hands the views to the parent's fields and keeps one dirty flag. With
 * no variables or observed fields, a rebind only resets that flag. Once the scheduled pass runs,
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class FragmentOpenRoomOptionBindingImpl extends FragmentOpenRoomOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the views' order in the layout, with 0 kept for the root; the
        // highest slot, 6, plus the root gives the size 7 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_room_name, 1);
        sViewsWithIds.put(R.id.et_room_name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tv_room_type, 4);
        sViewsWithIds.put(R.id.labelView, 5);
        sViewsWithIds.put(R.id.dt_open, 6);
    }

    /**
     * Starts with all bits set, and any nonzero value counts as pending; invalidateAll then
     * narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootView;

    public FragmentOpenRoomOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentOpenRoomOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: divider comes from slot 3 and
        // tvRoomName from slot 1. A wrong index throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (View) bindings[3], (DrawableTextView) bindings[6], (EditText) bindings[2], (LabelsView) bindings[5], (TextView) bindings[1], (TextView) bindings[4]
        );

        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the reads in hasPendingBindings and executeBindings from
        // interleaving when they run on different threads.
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
