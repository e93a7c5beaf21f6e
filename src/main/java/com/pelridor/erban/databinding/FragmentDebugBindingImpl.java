/*
 * Builds the debug screen binding in one pass. mapBindings fills a 41-slot array: the root, the
 * flow layout found by tag, the binding of the included chat-user layout, and every id-bearing
 * view. The constructor hands these to the parent, links the nested binding, clears the mapping
 * tags and records itself on the root. The dirty flags use two bits, and invalidation, pending
 * checks, binding passes and the lifecycle owner are each passed on to the nested binding, so
 * parent and child stay in step.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class FragmentDebugBindingImpl extends FragmentDebugBinding {

    /**
     * Describes the include tags in the layout, so mapping can inflate-bind them as nested
     * bindings instead of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The argument matches the size of the bindings array, so each slot can record include
        // information.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // The include lies inside the view in slot 1, which is flowLayout. Its binding goes into
        // slot 2 and is bound against the item_room_chat_user layout. The three arrays run in
        // parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"item_room_chat_user"},
            new int[] {2},
            new int[] {com.minevo.mobile.R.layout.item_room_chat_user});
        // Ids take slots 3 to 40. Slots 0 to 2 are used by the root, the tagged flow layout and
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 3);
        sViewsWithIds.put(R.id.siv_nice_number, 4);
        sViewsWithIds.put(R.id.combo_view, 5);
        sViewsWithIds.put(R.id.micro_seat_style_button, 6);
        sViewsWithIds.put(R.id.start_huawei, 7);
        sViewsWithIds.put(R.id.gift_dialog, 8);
        sViewsWithIds.put(R.id.showPk, 9);
        sViewsWithIds.put(R.id.gift_voice_effect_button, 10);
        sViewsWithIds.put(R.id.fetch_user_info_button, 11);
        sViewsWithIds.put(R.id.congratulations_turntable_tips_text_view, 12);
        sViewsWithIds.put(R.id.user_avatar_border_view, 13);
        sViewsWithIds.put(R.id.gifts_popular_flow_button, 14);
        sViewsWithIds.put(R.id.vip_level_medal_image_view, 15);
        sViewsWithIds.put(R.id.week_star_gift_label_view, 16);
        sViewsWithIds.put(R.id.init_agora_engine_button, 17);
        sViewsWithIds.put(R.id.open_voice_chat_button, 18);
        sViewsWithIds.put(R.id.show_live_stream_receive_gift_column_view_button, 19);
        sViewsWithIds.put(R.id.gift_dispatcher_button, 20);
        sViewsWithIds.put(R.id.multiple_video_room_gift_dispatcher_button, 21);
        sViewsWithIds.put(R.id.lucky_gift_proportion_reward_tip_view_wrapper_button, 22);
        sViewsWithIds.put(R.id.face_unity_bottom_dialog_button, 23);
        sViewsWithIds.put(R.id.choose_up_mic_method_dialog_button, 24);
        sViewsWithIds.put(R.id.follow_room_owner_user_balloon_button, 25);
        sViewsWithIds.put(R.id.app_update_tips_dialog_button, 26);
        sViewsWithIds.put(R.id.daily_check_in_dialog_button, 27);
        sViewsWithIds.put(R.id.coming_user_floating_banner_button, 28);
        sViewsWithIds.put(R.id.online_users_bottom_button, 29);
        sViewsWithIds.put(R.id.tiki_pay_button, 30);
        sViewsWithIds.put(R.id.full_banner_button, 31);
        sViewsWithIds.put(R.id.gift_effect_view_button, 32);
        sViewsWithIds.put(R.id.client_config_result_button, 33);
        sViewsWithIds.put(R.id.firebase_analytics_button, 34);
        sViewsWithIds.put(R.id.user_medals_view, 35);
        sViewsWithIds.put(R.id.stroke, 36);
        sViewsWithIds.put(R.id.full_banner_container, 37);
        sViewsWithIds.put(R.id.super_gift_full_service_notice_banner_view, 38);
        sViewsWithIds.put(R.id.lottie_animation_view, 39);
        sViewsWithIds.put(R.id.test_anim_view, 40);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;

    public FragmentDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the root plus the tagged view, the include slot and 38 id slots. For example,
        // R.id.showPk maps to 9, so bindings[9] becomes showPkButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the nested binding occupies local field 0, which is
        // the id onFieldChange switches on. The casts must follow the parent's parameter order,
        // and a mismatched element type throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (com.minevo.mobile.room.avroom.widget.combo.GiftComboNewView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.pelridor.erban.databinding.ItemRoomChatUserBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (com.zhy.view.flowlayout.FlowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.minevo.mobile.view.StrokeTextView) bindings[36]
            , (com.minevo.mobile.view.SuperGiftFullServiceNoticeBannerView) bindings[38]
            , (com.tencent.qgame.animplayer.AnimView) bindings[40]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (com.minevo.mobile.feature.common.widget.CircleImageView) bindings[13]
            , (com.minevo.mobile.view.UserOwnedMedalsColumnView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.minevo.mobile.room.gift.weekstargiftlabelview.WeekStarGiftLabelView) bindings[16]
            );
        // Links the child so a rebind the child requests is routed through this binding's
        // requestRebind.
        setContainedBinding(this.chatUserBinding);
        // The root is a NestedScrollView kept privately here, separate from rootContainer in slot
        // 3.
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        // flowLayout was found by its tag during mapping. Clearing the tag frees it once the view
        // is mapped.
        this.flowLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        // Schedules the first pass, which also runs the child's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; bit 0x1 marks a change reported by the child.
                // Assigning rather than ORing drops 0x1, which the full-rebind bit already covers.
                mDirtyFlags = 0x2L;
        }
        // Without this, a full rebind of this layout would leave the included layout's views
        // stale.
        chatUserBinding.invalidateAll();
        // Requested after both flag sets are marked, so the scheduled pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the child guards its own flags.
        if (chatUserBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so true is returned for any id and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes under the same lifecycle as this one.
        chatUserBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the chat-user binding, is handled. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRoomChatUser((com.pelridor.erban.databinding.ItemRoomChatUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRoomChatUser(com.pelridor.erban.databinding.ItemRoomChatUserBinding ItemRoomChatUser, int fieldId) {
        // Other field ids return false, so only a whole-binding change marks this binding dirty.
        switch (fieldId) {
            // field id 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        // ORed, not assigned, so a pending full-rebind bit (0x2) survives.
                        // Returning true tells the base class to request a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so clearing its flags is all the view
            // work it has.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags have
        // been cleared.
        executeBindingsOn(chatUserBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
