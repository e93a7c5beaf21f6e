/*
 * Binds the common activity layout. It finds the ConstraintLayout root and three views with ids,
 * passes the views to the abstract binding, and keeps the root privately. There are no variables
 * or expressions. The class therefore only tracks a dirty flag that invalidateAll sets and
 * executeBindings clears, and it reports that flag through hasPendingBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutActiveCommonBindingImpl extends LayoutActiveCommonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3 and slot 0 belongs to the root, giving the four-slot array below.
        sViewsWithIds.put(R.id.iv_go_back, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.semicircle_web, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutActiveCommonBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutActiveCommonBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // iv_close maps to slot 2, so bindings[2] becomes ivClose even though ivClose is the first
        // view argument. ivGoBack comes from slot 1 and semicircleWeb from slot 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there.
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
        // Accepts every id and ignores the value, since the layout defines no variables.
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
            // The flag is nonzero from construction (-1) and after invalidateAll sets it to 1, and
            // stays so until a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The binding pass has nothing to apply, so it only resets the flag under the instance
            // lock.
            mDirtyFlags = 0;
        }
    }
}
