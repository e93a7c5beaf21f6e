/*
 * Connects the audio-room detail layout to typed view references. The static table gives each
 * layout id a slot from 1 to 25. The public constructor has mapBindings fill a 26-slot array from
 * the inflated tree, and the private constructor casts each slot and hands it to the superclass.
 * No variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * pending: construction and invalidateAll set it, executeBindings clears it, and every access
 * happens under the instance lock.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class FragmentAudioRoomDetailBindingImpl extends FragmentAudioRoomDetailBinding {

    /**
     * Null means the layout has no included layouts that carry bindings of their own, so
     * mapBindings binds nothing through includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is not listed; the constructor
     * reads the root view from bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots must stay unique and below the 26 passed to mapBindings. For example,
        // iv_room_share goes to slot 9, is read back as bindings[9] and is cast to
        // AppCompatImageView.
        sViewsWithIds.put(R.id.iv_room_bg, 1);
        sViewsWithIds.put(R.id.micro_container, 2);
        sViewsWithIds.put(R.id.audio_bottom_view, 3);
        sViewsWithIds.put(R.id.vs_message_channel_view, 4);
        sViewsWithIds.put(R.id.gift_combo_banner_view, 5);
        sViewsWithIds.put(R.id.input_layout, 6);
        sViewsWithIds.put(R.id.iv_room_operate, 7);
        sViewsWithIds.put(R.id.iv_room_announcement, 8);
        sViewsWithIds.put(R.id.iv_room_share, 9);
        sViewsWithIds.put(R.id.riv_online, 10);
        sViewsWithIds.put(R.id.tv_online_num, 11);
        sViewsWithIds.put(R.id.rv_online_list, 12);
        sViewsWithIds.put(R.id.rp_view, 13);
        sViewsWithIds.put(R.id.room_effect_common_view, 14);
        sViewsWithIds.put(R.id.tfv_view, 15);
        sViewsWithIds.put(R.id.gold_income_rank_scroll_numeric_text_view, 16);
        sViewsWithIds.put(R.id.multiple_exp_countdown_view, 17);
        sViewsWithIds.put(R.id.first_charge, 18);
        sViewsWithIds.put(R.id.room_up_mic, 19);
        sViewsWithIds.put(R.id.iv_up_mic, 20);
        sViewsWithIds.put(R.id.tv_up_mic_text, 21);
        sViewsWithIds.put(R.id.tv_red_dot, 22);
        sViewsWithIds.put(R.id.activity_banner, 23);
        sViewsWithIds.put(R.id.game_view, 24);
        sViewsWithIds.put(R.id.gift_view, 25);
    }

    public FragmentAudioRoomDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 26, one more than the highest slot 25, so slots 0 through 25 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAudioRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[23] (activity_banner) comes first as a RoomBanner, then bindings[3]. A cast
        // throws ClassCastException if the layout puts a different view type in that slot. The 0
        // means no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.minevo.mobile.room.avroom.widget.RoomBanner) bindings[23]
            , (com.minevo.mobile.room.avroom.widget.bottom.AudioBottomView) bindings[3]
            , (com.minevo.mobile.room.gift.firstcharge.FirstChargeView) bindings[18]
            , (com.minevo.mobile.room.avroom.widget.GameView) bindings[24]
            , (com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView) bindings[5]
            , (com.minevo.mobile.room.avroom.widget.GiftView) bindings[25]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[16]
            , (com.minevo.mobile.room.avroom.widget.InputMsgView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (com.minevo.mobile.room.avroom.widget.micro.MicrophoneSeatsViewWrapperLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (com.minevo.mobile.room.avroom.widget.info.RoomToolbarView) bindings[10]
            , (com.minevo.mobile.room.avroom.widget.RoomEffectCommonView) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (com.minevo.mobile.view.OutsideClickableRelativeLayout) bindings[0]
            , (com.minevo.mobile.room.avroom.widget.RedPackageView) bindings[13]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[12]
            , (com.minevo.mobile.room.avroom.widget.TextMsgFloatingView) bindings[15]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[11]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[22]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[21]
            , (com.minevo.mobile.view.AsyncViewStub) bindings[4]
            );
        // Clears the tag on the slot-0 root layout now that mapping has found it.
        this.outsideClickableLayout.setTag(null);
        // Stores this binding on the root view, so later lookups by that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once every view reference has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a set and a clear of
        // the flag cannot interleave.
        synchronized(this) {
                // One bit is enough because nothing is bound. It also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this returns true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, nothing is stored, and the result is
        // always true.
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
            // Only clears the flag; there are no values to push into the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
