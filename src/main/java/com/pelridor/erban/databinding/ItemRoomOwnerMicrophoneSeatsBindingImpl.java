/*
 * Builds the owner seat binding by mapping fifteen id'd views and the root into a sixteen-slot
 * array and handing them to the parent. Slot 0, the root RelativeLayout, becomes the parent's root
 * field. With no variables or observables, a pass only clears mDirtyFlags, while invalidateAll
 * sets the flags and asks for a rebind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.androidx.widget.MicroWaveView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.VipExclusiveTextView;

public class ItemRoomOwnerMicrophoneSeatsBindingImpl extends ItemRoomOwnerMicrophoneSeatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 15, with 0 kept for the root, which is why mapBindings is asked for 16
     * entries. A new id added here must also raise that count.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.micro_layout, 1);
        sViewsWithIds.put(R.id.waveview, 2);
        sViewsWithIds.put(R.id.user_avatar_container, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.head_wear_image_view, 5);
        sViewsWithIds.put(R.id.head_wear_svga_view, 6);
        sViewsWithIds.put(R.id.iv_room_micro_charm_hat, 7);
        sViewsWithIds.put(R.id.up_image, 8);
        sViewsWithIds.put(R.id.lock_image, 9);
        sViewsWithIds.put(R.id.mute_mic_image_view, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
        sViewsWithIds.put(R.id.nickname_container, 12);
        sViewsWithIds.put(R.id.iv_identify_frame, 13);
        sViewsWithIds.put(R.id.vip_exclusive_text_view, 14);
        sViewsWithIds.put(R.id.tv_charm_value, 15);
    }

    /**
     * Nonzero means a pass is pending. The constructor's invalidateAll sets it to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemRoomOwnerMicrophoneSeatsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemRoomOwnerMicrophoneSeatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers. For example, avatar is slot 4,
        // root is slot 0, and tvState is slot 11, the entry for R.id.tv_state.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (ImageView) bindings[5],
                (SVGAImageView) bindings[6], (ImageView) bindings[13], (ImageView) bindings[7],
                (ImageView) bindings[9], (FrameLayout) bindings[1], (ImageView) bindings[10],
                (LinearLayout) bindings[12], (RelativeLayout) bindings[0], (DrawableTextView) bindings[15],
                (ImageView) bindings[11], (ImageView) bindings[8], (RelativeLayout) bindings[3],
                (VipExclusiveTextView) bindings[14], (MicroWaveView) bindings[2]);
        // this.root is the RelativeLayout field taken from slot 0, while setRootTag below receives
        // the constructor's View parameter of the same name. Both refer to the inflated root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
