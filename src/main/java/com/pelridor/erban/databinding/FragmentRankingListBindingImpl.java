/*
 * Binds the ranking-list layout: it maps the root FrameLayout, the pager and the indicator into a
 * three-slot array and passes the two widgets to the parent. The constructor tags the root and
 * calls invalidateAll, which schedules a rebind. The rebind only resets the dirty flag, since the
 * layout has no variables or observed fields.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentRankingListBindingImpl extends FragmentRankingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager comes first in the layout and so takes slot 1; the indicator takes slot 2 and
        // the root takes slot 0.
        sViewsWithIds.put(R.id.type_viewpager, 1);
        sViewsWithIds.put(R.id.type_indicator, 2);
    }

    private long mDirtyFlags = -1L;

    private final FrameLayout rootView;

    public FragmentRankingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the first parameter and slot 1 to the second, matching the parent's
        // indicator-then-pager order.
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[2], (ViewPager2) bindings[1]
        );

        // The cast fails if the layout's top view is no longer a FrameLayout.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);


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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
