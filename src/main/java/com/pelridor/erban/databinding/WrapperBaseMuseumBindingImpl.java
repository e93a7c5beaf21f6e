/*
 * Builds the museum wrapper binding from a single root view. mapBindings fills 2 slots: the root
 * FrameLayout in slot 0 and the RecyclerView in slot 1, found by id. The root's tag is cleared,
 * and the binding is recorded on the root and flagged dirty. With no variables or observable
 * fields, a rebind only clears pendingBindFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public class WrapperBaseMuseumBindingImpl extends WrapperBaseMuseumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsArray;

    static {
        includedLayouts = null;
        viewIdsArray = new SparseIntArray();
        // Slot 0 is not listed; it holds the root FrameLayout.
        viewIdsArray.put(R.id.recycler_view, 1);
    }

    @NonNull
    private final FrameLayout rootFrame;
    private long pendingBindFlags;

    @SuppressWarnings("all")
    public WrapperBaseMuseumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the one id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsArray));
    }

    private WrapperBaseMuseumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Only slot 1 goes to the superclass. The root in slot 0 is kept in a private field below.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.pendingBindFlags = -1L;
        // The root is stored privately; it is not part of the public field set.
        this.rootFrame = (FrameLayout) bindings[0];
        // Only the root's tag is cleared. The RecyclerView, found by id, keeps its tag.
        this.rootFrame.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so this only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.pendingBindFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingBindFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.pendingBindFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
