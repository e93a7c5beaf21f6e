/*
 * Builds the eight guardian binding view handles from one walk of the tree and keeps the root
 * ConstraintLayout privately. sViewsWithIds assigns each view id its slot in the bindings array,
 * and the private constructor casts those slots into the superclass's parameter order. It then
 * clears the root's tag, records the binding on the root and marks it dirty. No variables or
 * observed fields exist, so a pass does no more than reset the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class LayoutLovesGuardianKingBindBindingImpl extends LayoutLovesGuardianKingBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root keeps slot 0, and the eight ids fill slots 1 to 8; unlike the lock layout's
        // map, R.id.tv_tips sits at 2 and R.id.dt_cancel at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.iv_male_avatar, 3);
        sViewsWithIds.put(R.id.tv_male_nick, 4);
        sViewsWithIds.put(R.id.iv_female_avatar, 5);
        sViewsWithIds.put(R.id.tv_female_nick, 6);
        sViewsWithIds.put(R.id.dt_confirm, 7);
        sViewsWithIds.put(R.id.dt_cancel, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutLovesGuardianKingBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutLovesGuardianKingBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters: bindings[8] becomes dtCancel first, and
        // bindings[1] becomes tvTitle last.
        super(bindingComponent, root, 0
                , (DrawableTextView) bindings[8]
                , (DrawableTextView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The root is assigned before its tag is cleared; the reverse order would dereference a
        // null field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass after setup, moving the flag from all ones to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is answered with true and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
