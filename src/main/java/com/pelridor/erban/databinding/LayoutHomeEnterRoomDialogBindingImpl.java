/*
 * Binds the enter-room dialog layout to fixed view references. A static table gives each view id a
 * slot, and mapBindings fills an eleven-entry array with the root in slot 0 and the ten TextViews
 * in slots 1 to 10. The constructor then hands these views to the superclass. No variables or
 * observable fields are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutHomeEnterRoomDialogBindingImpl extends LayoutHomeEnterRoomDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array that mapBindings fills; each must stay below the
        // count of 11 given in the constructor, because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_video, 1);
        sViewsWithIds.put(R.id.video_room, 2);
        sViewsWithIds.put(R.id.exclusive_video_room, 3);
        sViewsWithIds.put(R.id.multiple_video_room, 4);
        sViewsWithIds.put(R.id.multiple_angel_video_room, 5);
        sViewsWithIds.put(R.id.tv_audio, 6);
        sViewsWithIds.put(R.id.audio_room, 7);
        sViewsWithIds.put(R.id.base_audio_room, 8);
        sViewsWithIds.put(R.id.base_audio_room_1, 9);
        sViewsWithIds.put(R.id.base_audio_room_2, 10);
    }
    private final ConstraintLayout rootLayout;

    public LayoutHomeEnterRoomDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutHomeEnterRoomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: the first is slot 7
        // (audio_room), and the last is slot 2 (video_room).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it to find the view; setRootTag
        // then links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, so hasPendingBindings
                // stays true until executeBindings sets the flag to 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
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
