/*
 * Connects the share-image dialog's nineteen view slots to the fields declared in
 * DialogAppShareImageBinding. mapBindings walks the inflated tree once, placing the root layout in
 * slot 0 and each id listed in sViewsWithIds in its slot. The private constructor then casts the
 * slots into the superclass in field order. The layout has no variables or observed fields, so the
 * dirty flag is the only moving part: invalidateAll sets it and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogAppShareImageBindingImpl extends DialogAppShareImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are the array indexes read in the constructor. For example,
        // R.id.cl_share_view goes to slot 2, which becomes shareView, and R.id.linearLayoutCompat
        // goes to slot 13, which becomes linearLayout.
        sViewsWithIds.put(R.id.iv_share_web, 1);
        sViewsWithIds.put(R.id.cl_share_view, 2);
        sViewsWithIds.put(R.id.iv_bg_top, 3);
        sViewsWithIds.put(R.id.iv_app_logo, 4);
        sViewsWithIds.put(R.id.tv_share_title, 5);
        sViewsWithIds.put(R.id.iv_room_cover, 6);
        sViewsWithIds.put(R.id.tv_room_name,7);
        sViewsWithIds.put(R.id.iv_head_portrait, 8);
        sViewsWithIds.put(R.id.tv_user_info, 9);
        sViewsWithIds.put(R.id.iv_bg_bottom, 10);
        sViewsWithIds.put(R.id.tv_app_name,11);
        sViewsWithIds.put(R.id.iv_store, 12);
        sViewsWithIds.put(R.id.linearLayoutCompat, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_facebook, 15);
        sViewsWithIds.put(R.id.tv_whatsapp, 16);
        sViewsWithIds.put(R.id.tv_save_image_local, 17);
        sViewsWithIds.put(R.id.tv_cancel, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogAppShareImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is slot 0 for the root plus the 18 ids above. Any id added to the map needs
        // a slot below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DialogAppShareImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the superclass parameter in that position, so the two lists
        // must stay aligned. Slot 1 (iv_share_web) becomes shareWeb, and slot 18 (tv_cancel)
        // becomes cancel, a DrawableTextView.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[11]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root so
        // that view resolves back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x01L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every id is accepted and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so nothing registers for changes and this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because nothing in the layout is bound to data.
            mDirtyFlags = 0;
        }
    }
}
