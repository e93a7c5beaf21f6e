/*
 * Builds this item's binding, which nests a LayoutCommonDividerBinding from an included layout
 * alongside three id'd views and the root RelativeLayout. The constructor registers the divider as
 * a contained binding. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * each forward to the divider after handling this binding's own state, so parent and child are
 * flushed, invalidated and owned together.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.minevo.mobile.R;

public class ItemRvFriendBlackListBindingImpl extends ItemRvFriendBlackListBinding {

    /**
     * Five slots: 0 for the root, 1 for the included divider, and 2 to 4 for the id'd views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include inside slot 0 tagged layout_common_divider goes to slot 1 and is bound with
        // R.layout.layout_common_divider. As a result, mapBindings places a binding object there
        // rather than a view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_divider"},
            new int[] {1},
            new int[] {R.layout.layout_common_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.tv_userName, 3);
        sViewsWithIds.put(R.id.remove, 4);
    }
    // views
    @NonNull
    private final com.pelridor.erban.databinding.LayoutCommonDividerBinding commonDivider;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemRvFriendBlackListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs after this binding's flags are cleared, so the divider's pending work is flushed in
        // the same pass.
        executeBindingsOn(commonDivider);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as pending work for this binding too.
        if (commonDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        commonDivider.invalidateAll();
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the divider the same lifecycle owner as this binding.
        commonDivider.setLifecycleOwner(lifecycleOwner);
    }

    private ItemRvFriendBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.commonDivider = (LayoutCommonDividerBinding) bindings[1];
        // Registers this binding as the divider's container, so a rebind the divider requests is
        // routed through this binding.
        setContainedBinding(this.commonDivider);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
