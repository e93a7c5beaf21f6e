/*
 * Builds the concrete binding for the video bottom bar layout, whose top-level views arrive as
 * roots. The constructor maps seven slots and passes six of them to the parent, keeping slot 4 as
 * a private plain View. It clears the lookup tags on the six tag-matched views and tags every root
 * with this binding. Running the bindings only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class LayoutVideoBottomViewBindingImpl extends LayoutVideoBottomViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is the only one found by id; slots 0 to 5 are matched by tag.
        sViewsWithIds.put(R.id.iv_room_msg_mark, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView4;

    public LayoutVideoBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots, 0 to 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private LayoutVideoBottomViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // messageCountText takes bindings[0], bottomContainer bindings[1] and leftIconImage
        // bindings[2], so slot order differs from field order.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Tags are cleared for slots 0 to 5 only; roomMsgMarkImage, which was found by id, is
        // skipped.
        this.leftIconImage.setTag(null);
        this.rightIconImage.setTag(null);
        this.messageCountText.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.bottomContainer.setTag(null);
        this.moreIconImage.setTag(null);
        setRootTag(roots);
        // Placed after the field initializer, so its value of 1 replaces the all-ones start value
        // before the rebind is scheduled.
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
        // Every variable id is reported as set, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag without updating any of the seven views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
