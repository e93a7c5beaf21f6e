/*
 * Connects the dialog_challenge_connect view tree to its parent's nine fields and holds the
 * binding state for a layout with no variables. The constructor maps the tree into ten slots and
 * casts each into the parent's parameter order. It then clears the root's tag, records this
 * binding on the root and marks it dirty. mDirtyFlags, read and written under the instance lock,
 * links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogChallengeConnectBindingImpl extends DialogChallengeConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root ConstraintLayout, so these nine ids use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_connect, 1);
        sViewsWithIds.put(R.id.tv_second, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.riv_owner, 4);
        sViewsWithIds.put(R.id.tv_owner_nick, 5);
        sViewsWithIds.put(R.id.sbv_view, 6);
        sViewsWithIds.put(R.id.riv_inviter, 7);
        sViewsWithIds.put(R.id.tv_inviter_nick, 8);
        sViewsWithIds.put(R.id.tv_start, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogChallengeConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root plus nine ids, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogChallengeConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot goes to the matching parent parameter. For example, slot 3 (iv_close)
        // becomes closeImage, slot 7 (riv_inviter) becomes inviterAvatar and slot 4 (riv_owner)
        // becomes ownerAvatar.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
                , (com.minevo.mobile.room.avroom.widget.pk.ScrollBallView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag ties this binding to root
        // for later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 1 before the first
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Pending from construction, and again after each invalidateAll, until
                // executeBindings sets the flags to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; every id and value, null included, returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view property is bound, so the pass only resets the flags to clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
