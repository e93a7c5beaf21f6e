/*
 * Concrete data binding for one layout: it finds the layout's views, hands them to the abstract
 * parent's fields, and runs a binding pass that sets nothing. The static table gives seven
 * id-based slots and the constructor maps eight, with slot 0 being the tagged root. mDirtyFlags
 * starts at -1, becomes 1 in invalidateAll, and returns to 0 in executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public class ListItemSearchBindingImpl extends ListItemSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array (1 to 7 here); slot 0 is the tagged root
     * that mapBindings finds by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickName, 2);
        sViewsWithIds.put(R.id.erbanTxt, 3);
        sViewsWithIds.put(R.id.fl_user_id, 4);
        sViewsWithIds.put(R.id.siv_nice_number, 5);
        sViewsWithIds.put(R.id.erbanNo, 6);
        sViewsWithIds.put(R.id.room_type, 7);
    }

    public ListItemSearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 8 is the slot count: slot 0 for the root plus the seven id slots from the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ListItemSearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each index must match the number its id got in the static block; for example, slot 6 is
        // the view put under R.id.erbanNo. A view of another type makes the cast throw
        // ClassCastException here.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[3], (FrameLayout) bindings[4], (AppCompatTextView) bindings[2], (DrawableTextView) bindings[7], (SVGAImageView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Removes the tag that mapBindings read to find slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit; there are no variables to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view property is set here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
