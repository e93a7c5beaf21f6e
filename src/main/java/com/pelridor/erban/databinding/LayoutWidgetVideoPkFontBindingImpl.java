/*
 * Wires the video PK overlay layout to its binding. A static SparseIntArray assigns nine view ids
 * to slots 1 to 9. mapBindings searches the root view, storing the root ConstraintLayout in slot 0
 * and each matching view in its slot, and the private constructor casts the slots into the
 * parent's fields in parameter order. The binding then clears the root's tag, tags itself on the
 * root and marks itself dirty; since no variables are bound, executeBindings only clears that
 * flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutWidgetVideoPkFontBindingImpl extends LayoutWidgetVideoPkFontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svga_pk, 1);
        sViewsWithIds.put(R.id.svga_countdown, 2);
        sViewsWithIds.put(R.id.fl_owner, 3);
        sViewsWithIds.put(R.id.fl_guest, 4);
        sViewsWithIds.put(R.id.pkTimeView, 5);
        sViewsWithIds.put(R.id.iv_owner_result, 6);
        sViewsWithIds.put(R.id.iv_guest_result, 7);
        sViewsWithIds.put(R.id.pk_user_info, 8);
        sViewsWithIds.put(R.id.videoPkProgressView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutWidgetVideoPkFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 holds the root, and slots 1 to 9 hold the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetVideoPkFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: guestFrame takes slot 4
        // (fl_guest) while ownerFrame takes slot 3 (fl_owner), and pkSvga takes slot 1 while
        // countdownSvga takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.minevo.mobile.room.avroom.widget.pk.PKTimeView) bindings[5]
            , (com.minevo.mobile.room.avroom.widget.pk.PKUserMicroInfoView) bindings[8]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (com.minevo.mobile.room.avroom.widget.pk.VideoPkProgressView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the marker mapBindings used to find it, which leaves the
        // tag free for other use.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
