/*
 * Builds the concrete binding for the triple-item micro layout. It locates ten views, passes them
 * to the base class, and keeps a dirty flag that records whether a rebind is pending. No variables
 * or observable fields are involved, so executeBindings only resets that flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ListTripleItemMicroBindingImpl extends ListTripleItemMicroBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Each id maps a view to a slot of the array filled by mapBindings. Slot 0 is the root
        // RelativeLayout, found by its layout tag, so nine ids plus the root give the size 10
        // passed below. For example, R.id.avatar lands in slot 3, which is cast to CircleImageView
        // and becomes avatarImage.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.micro_layout, 1);
        viewsWithIds.put(R.id.waveview, 2);
        viewsWithIds.put(R.id.avatar, 3);
        viewsWithIds.put(R.id.head_wear_image_view, 4);
        viewsWithIds.put(R.id.up_image, 5);
        viewsWithIds.put(R.id.lock_image, 6);
        viewsWithIds.put(R.id.mute_mic_image_view, 7);
        viewsWithIds.put(R.id.iv_mic_gender, 8);
        viewsWithIds.put(R.id.nick, 9);
    }

    public ListTripleItemMicroBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ListTripleItemMicroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: genderImage
        // takes slot 8 (iv_mic_gender) and waveView takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.minevo.mobile.feature.common.widget.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.qualerix.androidx.widget.MicroWaveView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 replaces the all-ones start value. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs and resets it to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
