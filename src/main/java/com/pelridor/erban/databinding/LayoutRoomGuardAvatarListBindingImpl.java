/*
 * Binds a layout whose root view is itself a RecyclerView and which declares no variables, so the
 * binding only exposes that list and tracks whether a rebind is pending. The constructor maps the
 * view tree, clears the root's layout tag, stores this binding as the root's tag, then marks
 * everything dirty. executeBindings only clears the flag because there are no expressions to
 * evaluate.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutRoomGuardAvatarListBindingImpl extends LayoutRoomGuardAvatarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so a new binding reports pending work. invalidateAll narrows it to
     * the single bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutRoomGuardAvatarListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the root slot alone: the RecyclerView is the root, so bindings[0] is the
        // only entry the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutRoomGuardAvatarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
