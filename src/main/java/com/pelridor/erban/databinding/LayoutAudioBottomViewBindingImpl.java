/*
 * Concrete binding for layout_audio_bottom_view, built over an array of top-level views.
 * mapBindings fills an eleven-slot array: slots 3 to 10 come from the id table, while slots 0, 1
 * and 2 are found by binding tags that the constructor then clears. The layout declares no
 * variables, so executeBindings has nothing to write and only resets dirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings share under the object's lock.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class LayoutAudioBottomViewBindingImpl extends LayoutAudioBottomViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers, not the order of these entries, decide where each view lands; slot 1,
        // which becomes iconRoomSlot, is missing because it is located by tag.
        sViewsWithIds.put(R.id.icon_room_send_msg, 3);
        sViewsWithIds.put(R.id.icon_room_open_remote_mic, 4);
        sViewsWithIds.put(R.id.icon_room_open_mic, 5);
        sViewsWithIds.put(R.id.icon_room_func_image_view, 6);
        sViewsWithIds.put(R.id.icon_room_share, 7);
        sViewsWithIds.put(R.id.rl_room_msg, 8);
        sViewsWithIds.put(R.id.iv_room_msg_mark, 9);
        sViewsWithIds.put(R.id.room_msg_icon_image_view, 10);
    }

    private final androidx.appcompat.widget.LinearLayoutCompat llRoomRoot;
    private final androidx.appcompat.widget.LinearLayoutCompat llRoomSecondary;
    /**
     * Starts at -1 so every bit reads as dirty before the constructor's invalidateAll narrows it
     * to 1.
     */
    private long dirtyFlags = -1L;

    public LayoutAudioBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutAudioBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 6 is passed first
        // and becomes iconRoomFuncImage, while slot 1 goes fourth as iconRoomSlot.
        super(bindingComponent, root[0], 0, (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[10]
        );
        this.iconRoomSlot.setTag(null);
        this.llRoomRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.llRoomRoot.setTag(null);
        this.llRoomSecondary = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.llRoomSecondary.setTag(null);
        // Records this binding on the root under a keyed tag, which is how the library later finds
        // the binding for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
