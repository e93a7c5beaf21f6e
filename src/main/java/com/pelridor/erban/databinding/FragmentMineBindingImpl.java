/*
 * Binds the mine-screen layout. A static table maps 42 view ids to slots 1 to 42. The constructor
 * has mapBindings fill a 43-slot array from the inflated tree, with the root NestedScrollView in
 * slot 0, and passes each slot, cast to its view type, to the FragmentMineBinding superclass. One
 * dirty-flag word, guarded by this object's lock, records whether a rebind is pending:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. setVariable routes variable id 6 to setUserInfo, which stores the value in the
 * inherited mUserInfo field.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; for example R.id.container goes
     * to slot 1, which becomes the third superclass constructor argument, cast to
     * ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts as -1L, every bit set, so a fresh instance reports pending bindings; the
     * constructor's invalidateAll then replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 42 with no gaps or repeats because slot 0 is kept for the root; adding an
        // id here also means raising the array size passed to mapBindings.
        sViewsWithIds.put(com.minevo.mobile.R.id.container, 1);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_user_top_bg, 2);
        sViewsWithIds.put(com.minevo.mobile.R.id.profile_information_image_view, 3);
        sViewsWithIds.put(com.minevo.mobile.R.id.user_summary_info_container, 4);
        sViewsWithIds.put(com.minevo.mobile.R.id.avatar_container, 5);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_user_head, 6);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_head_mask, 7);
        sViewsWithIds.put(com.minevo.mobile.R.id.head_wear_layout, 8);
        sViewsWithIds.put(com.minevo.mobile.R.id.nickname_vip_exclusive_text_view, 9);
        sViewsWithIds.put(com.minevo.mobile.R.id.fl_user_id, 10);
        sViewsWithIds.put(com.minevo.mobile.R.id.siv_nice_number, 11);
        sViewsWithIds.put(com.minevo.mobile.R.id.tv_user_id, 12);
        sViewsWithIds.put(com.minevo.mobile.R.id.copy_erban_no_drawable_text_view, 13);
        sViewsWithIds.put(com.minevo.mobile.R.id.social_details_container, 14);
        sViewsWithIds.put(com.minevo.mobile.R.id.friends_count_container, 15);
        sViewsWithIds.put(com.minevo.mobile.R.id.friends_count_text_view, 16);
        sViewsWithIds.put(com.minevo.mobile.R.id.frends_count_title_text_view, 17);
        sViewsWithIds.put(com.minevo.mobile.R.id.following_count_container, 18);
        sViewsWithIds.put(com.minevo.mobile.R.id.following_count_text_view, 19);
        sViewsWithIds.put(com.minevo.mobile.R.id.following_count_title_text_view, 20);
        sViewsWithIds.put(com.minevo.mobile.R.id.fans_count_container, 21);
        sViewsWithIds.put(com.minevo.mobile.R.id.fans_count_text_view, 22);
        sViewsWithIds.put(com.minevo.mobile.R.id.fans_count_title_text_view, 23);
        sViewsWithIds.put(com.minevo.mobile.R.id.square_feature_container, 24);
        sViewsWithIds.put(com.minevo.mobile.R.id.me_wallet_view, 25);
        sViewsWithIds.put(com.minevo.mobile.R.id.user_task_text_view, 26);
        sViewsWithIds.put(com.minevo.mobile.R.id.my_agency_item_view, 27);
        sViewsWithIds.put(com.minevo.mobile.R.id.me_item_dress_bill_item_view, 28);
        sViewsWithIds.put(com.minevo.mobile.R.id.my_audio_bill_item_view, 29);
        sViewsWithIds.put(com.minevo.mobile.R.id.living_historic_bill_item_view, 30);
        sViewsWithIds.put(com.minevo.mobile.R.id.vip_bill_item_view, 31);
        sViewsWithIds.put(com.minevo.mobile.R.id.become_vip_tips_view, 32);
        sViewsWithIds.put(com.minevo.mobile.R.id.vip_level_medal_view, 33);
        sViewsWithIds.put(com.minevo.mobile.R.id.llc_vip_privilege_switch, 34);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_right_icon, 35);
        sViewsWithIds.put(com.minevo.mobile.R.id.task_bill_item_view, 36);
        sViewsWithIds.put(com.minevo.mobile.R.id.user_medal_bill_item_view, 37);
        sViewsWithIds.put(com.minevo.mobile.R.id.daily_check_in_bill_item_view, 38);
        sViewsWithIds.put(com.minevo.mobile.R.id.level_bill_item_view, 39);
        sViewsWithIds.put(com.minevo.mobile.R.id.invitation_bill_item_view, 40);
        sViewsWithIds.put(com.minevo.mobile.R.id.feedback_bill_item_view, 41);
        sViewsWithIds.put(com.minevo.mobile.R.id.me_item_setting, 42);
    }

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 43 is the 42 id slots plus root slot 0; for example R.id.avatar_container is
        // looked up in sViewsWithIds, lands in bindings[5] and is cast to FrameLayout as the first
        // view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order, and each cast must
        // match the view class in the layout, or construction fails with ClassCastException; the 0
        // is the number of observed local fields, which matches onFieldChange having nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[41]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.minevo.mobile.feature.reusable.widget.HeadWearLayout) bindings[8]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[40]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[39]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[28]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[42]
            , (com.minevo.mobile.view.MineIncomeView) bindings[25]
            , (com.minevo.mobile.view.MineAgencyView) bindings[27]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[29]
            , (com.minevo.mobile.view.VipExclusiveTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.minevo.mobile.feature.me.bill.BillItemView) bindings[31]
            , (com.minevo.mobile.feature.view.VipLevelMedalView) bindings[33]
            );
        // The root from slot 0 is kept here because the superclass declares no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout left on the root, so setRootTag can store the binding in the
        // view's tag afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single 0x2L
                // bit.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it inside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so -1L, 0x2L or any other set bit gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is recognised; any other id returns false so the caller knows it was not
        // taken. A value that is not a UserInfo throws ClassCastException at the cast.
        if (6 == variableId) {
            setUserInfo((com.pelridor.xchat_core.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.pelridor.xchat_core.bean.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so there is no change to react to and the
        // answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work done here; afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
