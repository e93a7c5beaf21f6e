/*
 * Concrete binding for item_cp_list that resolves all eleven views in one pass and evaluates no
 * expressions. mapBindings walks the inflated hierarchy and fills an array where slot 0 is the
 * root and slots 1 to 10 follow sViewsWithIds. The private constructor casts these slots into the
 * parent's parameter order. mDirtyFlags, read and written under this object's lock, tracks whether
 * a binding pass is pending between invalidateAll and executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class ItemCpListBindingImpl extends ItemCpListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes =  null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_avatar_image_view, 1);
        sViewsWithIds.put(R.id.right_avatar_image_view, 2);
        sViewsWithIds.put(R.id.connection_icon_image_view, 3);
        sViewsWithIds.put(R.id.tv_cp_score, 4);
        sViewsWithIds.put(R.id.tv_cp_lv, 5);
        sViewsWithIds.put(R.id.llCpDecs, 6);
        sViewsWithIds.put(R.id.iv_edit_desc, 7);
        sViewsWithIds.put(R.id.tvCpDecs, 8);
        sViewsWithIds.put(R.id.iv_cp_top, 9);
        // For example R.id.tv_cp_score goes to slot 4, which the constructor casts to TextView and
        // passes as scoreTextView. The highest slot, 10, is why mapBindings is given an array size
        // of 11.
        sViewsWithIds.put(R.id.unbind_button, 10);
    }

    public ItemCpListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }
    private ItemCpListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numerically: slot 3 goes first as
        // the connection icon and slot 0 second as the root layout.
        super(component, view, 0
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (DrawableTextView) bindings[10]
                );
        this.mDirtyFlags = -1L;
        // rootLayout was set by the super call just above, so clearing its tag here relies on that
        // call having completed.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules a rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, since it registers a local field count of 0, so every
        // change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flag; with no expressions in the layout, no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
