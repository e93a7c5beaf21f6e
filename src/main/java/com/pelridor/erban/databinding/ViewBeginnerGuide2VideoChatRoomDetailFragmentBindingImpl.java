/*
 * Concrete binding for the video chat guide layout with three views. Slot 0 is the root, found by
 * its layout tag, and slots 1 and 2 are the two image views, found through sViewsWithIds. No
 * variables or observed fields exist, so a rebind only clears mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class ViewBeginnerGuide2VideoChatRoomDetailFragmentBindingImpl extends ViewBeginnerGuide2VideoChatRoomDetailFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_beginner_guide2_video_chat_room_detail_fragment_tips_balloon_image_view, 1);
        // Slot numbers here must agree with the indices cast in the private constructor and stay
        // below the array size of 3.
        sViewsWithIds.put(R.id.view_beginner_guide2_video_chat_room_detail_fragment_tips_send_gift_image_view, 2);
    }

    public ViewBeginnerGuide2VideoChatRoomDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the array length: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBeginnerGuide2VideoChatRoomDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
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
    public boolean setVariable(int variableId, Object variable)  {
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
