/*
 * Binds the views of the broadcast room detail layout to typed fields, with no layout variables to
 * evaluate. The public constructor has mapBindings walk the inflated tree and fill a 25-slot
 * array. The private constructor casts those slots and passes them to the superclass, then
 * replaces the root's tag with this binding and requests a first rebind. The only state that
 * changes afterwards is mDirtyFlags, guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it without touching any view.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBroadcastRoomDetailBindingImpl extends FragmentBroadcastRoomDetailBinding {

    /**
     * Null because no included layouts are declared, so mapBindings fills every slot from the root
     * and sViewsWithIds alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the ids
     * take slots 1 to 24, and each number must match the index the private constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, micro_container lands in slot 1 and is cast to AvLinkViewGroup, while
        // gift_view in slot 24 is cast to GiftView.
        sViewsWithIds.put(com.minevo.mobile.R.id.micro_container, 1);
        sViewsWithIds.put(com.minevo.mobile.R.id.riv_online, 2);
        sViewsWithIds.put(com.minevo.mobile.R.id.gold_income_rank_scroll_numeric_text_view, 3);
        sViewsWithIds.put(com.minevo.mobile.R.id.multiple_exp_countdown_view, 4);
        sViewsWithIds.put(com.minevo.mobile.R.id.charm_rank_view, 5);
        sViewsWithIds.put(com.minevo.mobile.R.id.fhd_state_view, 6);
        sViewsWithIds.put(com.minevo.mobile.R.id.live_stream_duration_text_view, 7);
        sViewsWithIds.put(com.minevo.mobile.R.id.room_owner_level_image_view, 8);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_room_operate, 9);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_room_announcement, 10);
        sViewsWithIds.put(com.minevo.mobile.R.id.iv_room_share, 11);
        sViewsWithIds.put(com.minevo.mobile.R.id.tv_online_num, 12);
        sViewsWithIds.put(com.minevo.mobile.R.id.rv_online_list, 13);
        sViewsWithIds.put(com.minevo.mobile.R.id.room_effect_common_view, 14);
        sViewsWithIds.put(com.minevo.mobile.R.id.tfv_view, 15);
        sViewsWithIds.put(com.minevo.mobile.R.id.placeholder, 16);
        sViewsWithIds.put(com.minevo.mobile.R.id.vs_message_channel_view, 17);
        sViewsWithIds.put(com.minevo.mobile.R.id.first_charge, 18);
        sViewsWithIds.put(com.minevo.mobile.R.id.activity_banner, 19);
        sViewsWithIds.put(com.minevo.mobile.R.id.gift_combo_banner_view, 20);
        sViewsWithIds.put(com.minevo.mobile.R.id.bottom_view, 21);
        sViewsWithIds.put(com.minevo.mobile.R.id.special_floating_msg_view, 22);
        sViewsWithIds.put(com.minevo.mobile.R.id.input_layout, 23);
        sViewsWithIds.put(com.minevo.mobile.R.id.gift_view, 24);
    }

    public FragmentBroadcastRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java requires the delegating call
        // to come first. The count 25 is the root slot plus the 24 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the superclass parameter order, not slot order. The 0 tells
     * ViewDataBinding that no observable fields are tracked.
     */
    private FragmentBroadcastRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.minevo.mobile.room.avroom.widget.RoomBanner) bindings[19]
            , (com.minevo.mobile.room.avroom.widget.bottom.BroadcastVideoBottomView) bindings[21]
            , (com.minevo.mobile.room.avroom.widget.CharmRankView) bindings[5]
            , (com.minevo.mobile.room.avroom.widget.FHDStatusView) bindings[6]
            , (com.minevo.mobile.room.gift.firstcharge.FirstChargeView) bindings[18]
            , (com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView) bindings[20]
            , (com.minevo.mobile.room.avroom.widget.GiftView) bindings[24]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[3]
            , (com.minevo.mobile.room.avroom.widget.InputMsgView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.minevo.mobile.view.LiveStreamDurationTextView) bindings[7]
            , (com.minevo.mobile.room.avroom.widget.micro.AvLinkViewGroup) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.view.View) bindings[16]
            , (com.minevo.mobile.room.avroom.widget.info.RoomToolbarView) bindings[2]
            , (com.minevo.mobile.room.avroom.widget.RoomEffectCommonView) bindings[14]
            , (com.minevo.mobile.view.RoomOwnerLevelView) bindings[8]
            , (com.minevo.mobile.view.OutsideClickableRelativeLayout) bindings[0]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[13]
            , (com.minevo.mobile.room.avroom.widget.SpecialFloatingMsgView) bindings[22]
            , (com.minevo.mobile.room.avroom.widget.TextMsgFloatingView) bindings[15]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[12]
            , (com.minevo.mobile.view.AsyncViewStub) bindings[17]
            );
        // Clears the tag mapBindings used to recognise the root, before setRootTag stores this
        // binding there.
        this.outsideClickableLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so hasPendingBindings returns true until the scheduled pass
        // runs.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this binding uses, then asks the base class to schedule a pass
     * that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers keeps the answer consistent across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Reports no change, since no observable fields were registered with the base class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is updated here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
