/*
 * Concrete binding for the triple video room layout. The constructor asks the library to walk the
 * inflated tree once, collecting views into a 23-slot array, and then hands each slot to the
 * parent's final fields. The layout declares no variables or observable fields, so the rebind
 * cycle only toggles mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero in between.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class FragmentTripleVideoRoomDetailBindingImpl extends FragmentTripleVideoRoomDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, starting at 1 because the root
        // takes slot 0. Example: R.id.activity_banner maps to 17, so bindings[17] becomes
        // activityBanner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_bg, 1);
        sViewsWithIds.put(R.id.micro_container, 2);
        sViewsWithIds.put(R.id.iv_room_operate, 3);
        sViewsWithIds.put(R.id.riv_online, 4);
        sViewsWithIds.put(R.id.charm_rank_view, 5);
        sViewsWithIds.put(R.id.room_laugh_effect_view, 6);
        sViewsWithIds.put(R.id.gold_income_rank_scroll_numeric_text_view, 7);
        sViewsWithIds.put(R.id.white_arorw_view, 8);
        sViewsWithIds.put(R.id.rp_view, 9);
        sViewsWithIds.put(R.id.room_effect_common_view, 10);
        sViewsWithIds.put(R.id.tfv_view, 11);
        sViewsWithIds.put(R.id.msg_container, 12);
        sViewsWithIds.put(R.id.bottom_view, 13);
        sViewsWithIds.put(R.id.vs_message_channel_view, 14);
        sViewsWithIds.put(R.id.right_bottom_column_container, 15);
        sViewsWithIds.put(R.id.first_charge, 16);
        sViewsWithIds.put(R.id.activity_banner, 17);
        sViewsWithIds.put(R.id.apply_micro_view, 18);
        sViewsWithIds.put(R.id.input_layout, 19);
        sViewsWithIds.put(R.id.gift_view, 20);
        sViewsWithIds.put(R.id.gift_combo_banner_view, 21);
        sViewsWithIds.put(R.id.custom_chat_view, 22);
    }

    public FragmentTripleVideoRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must cover every slot used, 0 for the root through 22 for custom_chat_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentTripleVideoRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order, so each cast
        // has to match the view type sitting at the slot it reads.
        super(bindingComponent, root, 0
                , (com.minevo.mobile.room.avroom.widget.RoomBanner) bindings[17]
                , (com.minevo.mobile.room.avroom.widget.ApplyMicroView) bindings[18]
                , (com.minevo.mobile.room.avroom.widget.bottom.VideoBottomView) bindings[13]
                , (com.minevo.mobile.room.avroom.widget.CharmRankView) bindings[5]
                , (com.minevo.mobile.room.avroom.widget.RoomCustomChatListView) bindings[22]
                , (com.minevo.mobile.room.gift.firstcharge.FirstChargeView) bindings[16]
                , (com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView) bindings[21]
                , (com.minevo.mobile.room.avroom.widget.GiftView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.minevo.mobile.room.avroom.widget.InputMsgView) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.minevo.mobile.room.avroom.widget.micro.TripleVideoViewGroup) bindings[2]
                , (com.minevo.mobile.room.avroom.widget.GiftMsgView) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
                , (com.minevo.mobile.room.avroom.widget.info.VideoRoomInfoView) bindings[4]
                , (com.minevo.mobile.room.avroom.widget.RoomEffectCommonView) bindings[10]
                , (com.minevo.mobile.room.avroom.widget.RoomMusicView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.minevo.mobile.room.avroom.widget.RedPackageView) bindings[9]
                , (com.minevo.mobile.room.avroom.widget.TextMsgFloatingView) bindings[11]
                , (com.minevo.mobile.view.AsyncViewStub) bindings[14]
                , (android.view.View) bindings[8]
        );
        // Clears the plain tag the root carried for binding lookup. setRootTag then stores this
        // binding on the root, which is how DataBindingUtil.getBinding finds it later.
        this.rootViewLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled. With no expressions to
        // evaluate, that rebind only clears the flag.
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
        // No variables are declared, so any id is accepted, nothing is stored, and the call always
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only resets the flag. After
            // that, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
