/*
 * Concrete binding for the guide1 layout, holding the two view references and a dirty flag. It
 * declares no variables and watches no fields, so executeBindings only clears the flag.
 * Construction maps the views, records this binding on the root and then queues the first rebind.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class ViewBeginnerGuide1BroadcastRoomDetailFragmentBindingImpl extends ViewBeginnerGuide1BroadcastRoomDetailFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array is found by this id; slot 0, the root, is found by its
        // layout tag instead.
        sViewsWithIds.put(R.id.view_beginner_guide_broadcast_room_detail_fragment_tips_balloon_image_view, 1);
    }

    public ViewBeginnerGuide1BroadcastRoomDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewBeginnerGuide1BroadcastRoomDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the layout tag that mapBindings used to find the root; setRootTag then records
        // this binding on the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0; hasPendingBindings reports true
                // until executeBindings sets it back to 0.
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
