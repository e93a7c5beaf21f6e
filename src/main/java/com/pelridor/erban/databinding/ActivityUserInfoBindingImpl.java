/*
 * Maps the 24 identified views of the user profile layout, rooted at a CoordinatorLayout, into the
 * parent's typed fields, and manages a single dirty flag for a binding that has no expressions.
 * The public constructor walks the tree into a 25-slot array. The private constructor casts each
 * slot into the parent's parameter order, registers the binding on the root and requests the first
 * rebind, which only clears the flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Some ids differ from the field they fill: abl_home_head in slot 1 becomes appBarLayout,
        // ll in slot 3 becomes llHome, and mLoopViewPagerLayout in slot 4 becomes loopViewPager.
        // When changing the layout, search by slot, not by field name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abl_home_head, 1);
        sViewsWithIds.put(R.id.ctl_home_toolbar, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.mLoopViewPagerLayout, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.tv_today_visit, 6);
        sViewsWithIds.put(R.id.tb_hf_title, 7);
        sViewsWithIds.put(R.id.user_summary_info_view, 8);
        sViewsWithIds.put(R.id.user_info_header_view, 9);
        sViewsWithIds.put(R.id.magic_indicator, 10);
        sViewsWithIds.put(R.id.vp_home_content, 11);
        sViewsWithIds.put(R.id.dt_send_msg, 12);
        sViewsWithIds.put(R.id.layout_give_gift, 13);
        sViewsWithIds.put(R.id.img_give_gift, 14);
        sViewsWithIds.put(R.id.txt_give_gift, 15);
        sViewsWithIds.put(R.id.effect_view, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.tv_banned_hint, 18);
        sViewsWithIds.put(R.id.menu_container, 19);
        sViewsWithIds.put(R.id.room_container, 20);
        sViewsWithIds.put(R.id.find_container, 21);
        sViewsWithIds.put(R.id.private_chat_container, 22);
        sViewsWithIds.put(R.id.follow_container, 23);
        sViewsWithIds.put(R.id.follow_tv_view, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * A value of -1 sets all 64 bits, so hasPendingBindings is true from construction;
     * invalidateAll narrows it to 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one root slot plus the 24 ids above, and it has to grow with every id added to
        // sViewsWithIds so that each slot index fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked. Arguments follow the parent's order,
        // not slot order: dtSendMsg from slot 12 comes third and effectView from slot 16 fourth,
        // so each cast must match the type at its position.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[12]
            , (com.minevo.mobile.feature.widget.effect.EffectView) bindings[16]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (com.minevo.mobile.feature.me.user.widget.CustomShapePagerFixIndicator) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.asksira.loopingviewpager.LoopingViewPager) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.minevo.mobile.feature.me.user.widget.UserInfoHeaderView) bindings[9]
            , (com.minevo.mobile.view.usersummaryinfo.UserSummaryInfoView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the casts and the root registration are finished before a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind, and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
