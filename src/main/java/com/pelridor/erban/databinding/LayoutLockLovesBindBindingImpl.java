/*
 * Fills the nine view handles of the lock binding layout from one walk of the view tree and keeps
 * the root ConstraintLayout for itself. The static sViewsWithIds map decides which array slot each
 * view id lands in. The private constructor casts those slots into the superclass's parameter
 * order, clears the root's tag, registers this binding on the root and queues a first pass. No
 * variables or observed fields exist, so every pass only clears the dirty flag.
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

public class LayoutLockLovesBindBindingImpl extends LayoutLockLovesBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the nine ids take slots 1 to 9; for example
        // R.id.dt_cancel is in slot 9 and R.id.tv_title is in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_male_avatar, 3);
        sViewsWithIds.put(R.id.tv_male_nick, 4);
        sViewsWithIds.put(R.id.iv_female_avatar, 5);
        sViewsWithIds.put(R.id.tv_female_nick, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.dt_confirm, 8);
        sViewsWithIds.put(R.id.dt_cancel, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutLockLovesBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots in total: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutLockLovesBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter list: bindings[9] becomes dtCancel
        // first, and bindings[2] ends up as the plain View viewLine.
        super(bindingComponent, root, 0
                , (DrawableTextView) bindings[9]
                , (DrawableTextView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        // The root has to be set before setTag(null) and setRootTag, otherwise the tag clearing
        // would hit a null field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules executeBindings.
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
            // True until the first pass, since executeBindings is the only place the flag drops to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes any variable id and value without storing it and always answers true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply; resetting the flag under the same lock as
            // invalidateAll is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
