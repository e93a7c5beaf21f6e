/*
 * Concrete binding for the guide2 broadcast layout: it finds the root and the balloon image, tags
 * the root with this binding and keeps a long of dirty bits. With no variables and no observed
 * fields, after construction invalidateAll alone sets a bit, and executeBindings only clears the
 * bits.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class ViewBeginnerGuide2BroadcastRoomDetailFragmentBindingImpl extends ViewBeginnerGuide2BroadcastRoomDetailFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id registered here is the one mapBindings looks up for slot 1, the image view cast
        // in the private constructor.
        sViewsWithIds.put(R.id.view_beginner_guide2_video_chat_room_detail_fragment_tips_balloon_image_view, 1);
    }

    public ViewBeginnerGuide2BroadcastRoomDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a two-element array, one slot per view, in the order the casts below
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewBeginnerGuide2BroadcastRoomDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the views are stored, so the rebind it requests sees a fully built
        // binding.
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
