/*
 * Binds a layout of ten views to typed fields: the root plus nine children found by id. The public
 * constructor walks the view tree once with mapBindings, and sViewsWithIds tells it which array
 * slot each found view goes into. The private constructor then casts each slot to its widget type
 * and passes it to the superclass. Next it clears the root layout's tag, registers this binding on
 * the root and marks itself dirty. With no variables and no observed fields, a rebind pass does
 * nothing except clear the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.MicroWaveView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.CircleImageView;

public class ItemTripleBossMicroBindingImpl extends ItemTripleBossMicroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array, with slot 0 left for the root, so the nine
        // ids take slots 1 through 9; for example R.id.nick lands in bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.micro_layout, 1);
        sViewsWithIds.put(R.id.waveview, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.head_wear_image_view, 4);
        sViewsWithIds.put(R.id.up_image, 5);
        sViewsWithIds.put(R.id.lock_image, 6);
        sViewsWithIds.put(R.id.mute_mic_image_view, 7);
        sViewsWithIds.put(R.id.iv_mic_gender, 8);
        sViewsWithIds.put(R.id.nick, 9);
    }

    public ItemTripleBossMicroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array: the root in slot 0 plus nine id slots, so a
        // slot number of 10 or more would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTripleBossMicroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, not the slot
        // order: bindings[3] (avatar) comes second as the CircleImageView, and bindings[2]
        // (waveview) comes last as the MicroWaveView.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (MicroWaveView) bindings[2]
            );
        // Clears the tag that view lookup read, then setRootTag links the root view back to this
        // binding, and invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
