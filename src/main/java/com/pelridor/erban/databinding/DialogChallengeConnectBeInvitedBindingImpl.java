/*
 * Wires the ten invitation-dialog views. mapBindings fills eleven slots from the root, and the
 * private constructor casts them into the superclass fields and keeps the ConstraintLayout root.
 * With no variables, the dirty flag only records that a first pass is due, and executeBindings
 * clears it.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogChallengeConnectBeInvitedBindingImpl extends DialogChallengeConnectBeInvitedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_be_invited through tv_start take slots 1 to 10; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_be_invited, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.riv_owner, 3);
        sViewsWithIds.put(R.id.tv_owner_nick, 4);
        sViewsWithIds.put(R.id.dt_refuse, 5);
        sViewsWithIds.put(R.id.sbv_view, 6);
        sViewsWithIds.put(R.id.riv_inviter, 7);
        sViewsWithIds.put(R.id.tv_inviter_nick, 8);
        sViewsWithIds.put(R.id.dt_accept, 9);
        sViewsWithIds.put(R.id.tv_start, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogChallengeConnectBeInvitedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root plus ten ids; the count must exceed the largest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogChallengeConnectBeInvitedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is dt_accept (9), dt_refuse (5), iv_close (2), riv_inviter (7),
        // riv_owner (3), sbv_view (6), tv_be_invited (1), tv_inviter_nick (8), tv_owner_nick (4),
        // tv_start (10).
        super(bindingComponent, root, 0
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[9]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.minevo.mobile.room.avroom.widget.pk.ScrollBallView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Keeps hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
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
        // No variables exist; every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply; clearing the flag under the lock ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
