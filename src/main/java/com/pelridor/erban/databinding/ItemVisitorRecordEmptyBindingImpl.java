/*
 * Binds the visitor-record empty item. It finds the ConstraintLayout root plus two views with ids
 * in one pass, passes the two views to the abstract binding, and keeps the root in a private
 * field. With no variables or expressions, the only state is a dirty flag. invalidateAll sets it
 * and requests a rebind, and executeBindings clears it again.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemVisitorRecordEmptyBindingImpl extends ItemVisitorRecordEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root, so three slots in total.
        sViewsWithIds.put(R.id.tv_become_vip, 1);
        sViewsWithIds.put(R.id.btn_become_vip, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemVisitorRecordEmptyBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemVisitorRecordEmptyBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The button comes from slot 2 and the text view from slot 1, matching the id map above
        // rather than the argument order. A mismatch would fail at the cast.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which setRootTag then reuses to store this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without keeping anything, since the layout has no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, when the flag starts at -1, and after invalidateAll sets it
            // to 1. It turns false only once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the binding pass just resets the flag under the shared
            // lock.
            mDirtyFlags = 0;
        }
    }
}
