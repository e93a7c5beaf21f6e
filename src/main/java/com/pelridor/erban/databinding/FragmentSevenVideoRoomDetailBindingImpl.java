/*
 * Builds the concrete binding for fragment_seven_video_room_detail by finding 23 views in one pass
 * over an inflated hierarchy and passing them, cast, to the parent constructor. A static table
 * maps each view id to a slot in the bindings array, with slot 0 holding the root. The constructor
 * then tags the root and marks the binding dirty. Dirty tracking is a single long guarded by this
 * object's lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it
 * without writing to any view.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class FragmentSevenVideoRoomDetailBindingImpl extends FragmentSevenVideoRoomDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot; the 22 entries plus the root at slot 0 make the 23
     * passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_bg, 1);
        sViewsWithIds.put(R.id.room_title, 2);
        sViewsWithIds.put(R.id.micro_container, 3);
        sViewsWithIds.put(R.id.iv_room_operate, 4);
        sViewsWithIds.put(R.id.room_online_view, 5);
        sViewsWithIds.put(R.id.charm_rank_view, 6);
        // Slot 7 is filled from room_laugh_effect_view and is cast to RoomMusicView for the
        // roomMusicView field.
        sViewsWithIds.put(R.id.room_laugh_effect_view, 7);
        sViewsWithIds.put(R.id.gold_income_rank_scroll_numeric_text_view, 8);
        sViewsWithIds.put(R.id.white_arorw_view, 9);
        sViewsWithIds.put(R.id.rp_view, 10);
        sViewsWithIds.put(R.id.msg_container, 11);
        sViewsWithIds.put(R.id.room_effect_common_view, 12);
        sViewsWithIds.put(R.id.tfv_view, 13);
        sViewsWithIds.put(R.id.bottom_view, 14);
        sViewsWithIds.put(R.id.vs_message_channel_view, 15);
        sViewsWithIds.put(R.id.right_bottom_column_container, 16);
        sViewsWithIds.put(R.id.first_charge, 17);
        // activity_banner fills slot 18, which the constructor passes as the banner field.
        sViewsWithIds.put(R.id.activity_banner, 18);
        sViewsWithIds.put(R.id.apply_micro_view, 19);
        sViewsWithIds.put(R.id.gift_combo_banner_view, 20);
        sViewsWithIds.put(R.id.input_layout, 21);
        sViewsWithIds.put(R.id.gift_view, 22);
    }

    public FragmentSevenVideoRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings must run before the private constructor, because its result is the argument
        // to super. Java allows no statements before a super call, so the public constructor
        // delegates through this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSevenVideoRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: banner takes
        // slot 18 and applyMicroView slot 19. Each cast must match the view type at that id, or a
        // ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
            , (com.minevo.mobile.room.avroom.widget.RoomBanner) bindings[18]
            , (com.minevo.mobile.room.avroom.widget.ApplyMicroView) bindings[19]
            , (com.minevo.mobile.room.avroom.widget.bottom.VideoBottomView) bindings[14]
            , (com.minevo.mobile.room.avroom.widget.CharmRankView) bindings[6]
            , (com.minevo.mobile.room.gift.firstcharge.FirstChargeView) bindings[17]
            , (com.minevo.mobile.room.uikit.view.combogiftview.GiftComboBannerView) bindings[20]
            , (com.minevo.mobile.room.avroom.widget.GiftView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.minevo.mobile.room.avroom.widget.InputMsgView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.minevo.mobile.room.avroom.widget.micro.SevenVideoViewGroup) bindings[3]
            , (com.minevo.mobile.room.avroom.widget.GiftMsgView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.minevo.mobile.room.avroom.widget.RoomEffectCommonView) bindings[12]
            , (com.minevo.mobile.room.avroom.widget.RoomMusicView) bindings[7]
            , (com.minevo.mobile.room.avroom.widget.RoomOnlineView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.minevo.mobile.room.avroom.widget.RedPackageView) bindings[10]
            , (com.minevo.mobile.room.avroom.widget.TextMsgFloatingView) bindings[13]
            , (com.minevo.mobile.view.AsyncViewStub) bindings[15]
            , (android.view.View) bindings[9]
            );
        // Clears the root view's tag once mapping has found it. setRootTag then stores this
        // binding on the root, so a later bind on that view can find it again.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind request is made only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used; any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so hasPendingBindings
        // stays true until that runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId and stores nothing.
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
            // Resetting to 0 is all this does. No view is written, so the views keep whatever
            // values code set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
