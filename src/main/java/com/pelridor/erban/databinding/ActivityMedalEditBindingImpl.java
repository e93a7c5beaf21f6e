/*
 * Concrete binding for activity_medal_edit. The public constructor walks the inflated tree once
 * and collects the root ConstraintLayout and the two views with ids into a three-slot array, which
 * the private constructor then unpacks. The layout declares no variables or observed fields, so
 * the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a flag and
 * never touches a view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.usermedal.MedalWearView;

public class ActivityMedalEditBindingImpl extends ActivityMedalEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is held for the root, so the
        // toolbar lands in 1 and the wear view in 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.medal_wear_view, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityMedalEditBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Size 3 counts the root plus the two mapped ids; the private constructor reads slots 0 to
        // 2.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMedalEditBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (AppToolBar) bindings[1]
            , (MedalWearView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once lookup is done, and setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists because there are no variables. Setting it makes
                // hasPendingBindings return true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as set and nothing is stored.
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
            // There is nothing to bind, so a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
