/*
 * Builds the member seat binding by mapping twelve id'd views plus the root LinearLayout into a
 * thirteen-slot array and passing them to the parent's fields. There are no variables, expressions
 * or observables. As a result, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear mDirtyFlags, while the constructor tags the root and requests the first pass.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.androidx.widget.MicroWaveView;
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.VipExclusiveTextView;
import com.minevo.mobile.view.microview.MicrophoneSeatStatusView;

public class ItemRoomMemberMicrophoneSeatsBindingImpl extends ItemRoomMemberMicrophoneSeatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is reserved for the
     * root, so ids start at 1, and the highest slot, 12, fixes the array size at 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.micro_layout, 1);
        sViewsWithIds.put(R.id.waveview, 2);
        sViewsWithIds.put(R.id.iv_seat, 3);
        sViewsWithIds.put(R.id.microphone_seat_status_view, 4);
        sViewsWithIds.put(R.id.head_wear_image_view, 5);
        sViewsWithIds.put(R.id.head_wear_svga_view, 6);
        sViewsWithIds.put(R.id.iv_room_micro_charm_hat, 7);
        sViewsWithIds.put(R.id.mute_mic_image_view, 8);
        sViewsWithIds.put(R.id.vip_image_view, 9);
        sViewsWithIds.put(R.id.iv_identify_frame, 10);
        sViewsWithIds.put(R.id.vip_exclusive_text_view, 11);
        sViewsWithIds.put(R.id.tv_charm_value, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding reports pending work until a pass runs. invalidateAll in
     * the constructor immediately replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ItemRoomMemberMicrophoneSeatsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
        // No variable is declared for this layout; the method stores nothing and reports true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so nothing here triggers a
        // rebind.
        return false;
    }

    private ItemRoomMemberMicrophoneSeatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order. For example,
        // identifyFrameImage comes from slot 10, which sViewsWithIds assigns to iv_identify_frame.
        // Each cast must match the view type in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (SVGALifecycleImageView) bindings[6],
                (ImageView) bindings[10], (ImageView) bindings[7], (AppCompatImageView) bindings[3],
                (FrameLayout) bindings[1], (MicrophoneSeatStatusView) bindings[4], (ImageView) bindings[8],
                (DrawableTextView) bindings[12], (VipExclusiveTextView) bindings[11], (ImageView) bindings[9],
                (MicroWaveView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
