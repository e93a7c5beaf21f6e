/*
 * Builds the ticket list item binding by mapping three id'd views and the root FrameLayout into a
 * four-slot array. It then gives the parent its avatar, label and nickname views. With no
 * variables or observables declared, a binding pass only clears mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemRoomTicketCommittedAllUsersListBindingImpl extends ItemRoomTicketCommittedAllUsersListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and these three ids take slots 1 to 3, matching the size of 4 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image_view, 1);
        sViewsWithIds.put(R.id.label_image_view, 2);
        sViewsWithIds.put(R.id.nickname_text_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with all bits set so work shows as pending; invalidateAll in the constructor then
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemRoomTicketCommittedAllUsersListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemRoomTicketCommittedAllUsersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds labelImageView as an AppCompatTextView. If the layout placed a different
        // view type under that id, this cast would throw ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then records this binding
        // on the root so it can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
