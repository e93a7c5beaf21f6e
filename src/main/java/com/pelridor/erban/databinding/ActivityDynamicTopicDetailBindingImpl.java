/*
 * Binds the dynamic topic detail screen's views. A static table maps each view id to a slot. The
 * public constructor has mapBindings fill an 11-slot array from the root, then casts each slot and
 * hands it to the abstract parent. The layout declares no variables, so the only state is a dirty
 * flag: invalidateAll sets it and requests a rebind, and executeBindings clears it. setVariable
 * returns true for any id and stores nothing.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.NestedScrollSwipeRefreshLayout;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.dynamic.widget.ContainerRelativeLayout;
import com.minevo.mobile.feature.dynamic.widget.DynamicTopicHeaderView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityDynamicTopicDetailBindingImpl extends ActivityDynamicTopicDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.srl_home_refresh, 1);
        sViewsWithIds.put(R.id.cl_home_container, 2);
        sViewsWithIds.put(R.id.abl_home_head, 3);
        sViewsWithIds.put(R.id.ctl_home_toolbar, 4);
        sViewsWithIds.put(R.id.dtv_view, 5);
        sViewsWithIds.put(R.id.tb_hf_title, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.vp_home_content, 8);
        sViewsWithIds.put(R.id.iv_topic_publish, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    public ActivityDynamicTopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are index 0 for the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched. Each index cast
        // here must match the slot registered in sViewsWithIds; for example, slot 3 is the
        // AppBarLayout put in for abl_home_head.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (CoordinatorLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[4]
            , (ContainerRelativeLayout) bindings[0]
            , (DynamicTopicHeaderView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (MagicIndicator) bindings[7]
            , (NestedScrollSwipeRefreshLayout) bindings[1]
            , (Toolbar) bindings[6]
            , (AppToolBar) bindings[10]
            , (ViewPager2) bindings[8]
            );
        // Slot 0 is the root itself, exposed by the parent as flContainer. Its tag is cleared
        // before setRootTag is applied to the inflated root.
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses, so setting it marks the whole
                // binding stale.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There are no expressions to apply, so a rebind only clears the flags, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
