/*
 * Binds the views of one inflated layout to typed fields: the public constructor calls mapBindings
 * to collect a LinearLayout root and seven tagged children into an eight-slot array. The private
 * constructor then casts each slot and passes it up to the parent binding. After that the class
 * only keeps a dirty flag, which invalidateAll sets and executeBindings clears without writing any
 * view content, so callers fill the views themselves.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class DialogRoomInviteBindingImpl extends DialogRoomInviteBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 belongs to the root, which
     * is why the numbering starts at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickname_text_view, 2);
        sViewsWithIds.put(R.id.iv_role, 3);
        sViewsWithIds.put(R.id.dt_upper_micro, 4);
        sViewsWithIds.put(R.id.dt_enter_room, 5);
        sViewsWithIds.put(R.id.tv_enter_room, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DialogRoomInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 8 is the root slot plus the seven ids above, so it must grow whenever an id is
        // added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRoomInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: slot 5
        // (dt_enter_room) goes second and slot 4 third, so each cast must stay paired with its
        // slot when either side changes.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then stores this binding on the root view.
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
