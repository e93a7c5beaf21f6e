/*
 * Concrete binding for dialog_video_room_user_info. A static table assigns 28 view ids to slots 1
 * to 28, and the public constructor has the library walk the view tree into a 29-slot array. The
 * private constructor then casts each slot into the field the parent class expects. With no
 * variables or observable fields, pending work shrinks to one dirty flag: construction sets it and
 * schedules a rebind, and executeBindings only clears it without writing to any view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogVideoRoomUserInfoBindingImpl extends DialogVideoRoomUserInfoBinding {

    /**
     * Null: no included layouts are mapped into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; for example tv_content maps to slot
        // 1, and bindings[1] becomes tvContent, typed as BoxInfoBgView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.box_headwear_image_view, 2);
        sViewsWithIds.put(R.id.room_user_info_menu_image_view, 3);
        sViewsWithIds.put(R.id.iv_guard_rank, 4);
        sViewsWithIds.put(R.id.room_quote_text_view, 5);
        sViewsWithIds.put(R.id.iv_upper_micro, 6);
        sViewsWithIds.put(R.id.nickname_vip_exclusive_text_view, 7);
        sViewsWithIds.put(R.id.fl_nice_number, 8);
        sViewsWithIds.put(R.id.siv_nice_number, 9);
        sViewsWithIds.put(R.id.tv_user_id, 10);
        sViewsWithIds.put(R.id.iv_national_flag, 11);
        sViewsWithIds.put(R.id.user_gender_view, 12);
        sViewsWithIds.put(R.id.level_view, 13);
        sViewsWithIds.put(R.id.user_worn_medals_column_view, 14);
        sViewsWithIds.put(R.id.ll_user_info, 15);
        sViewsWithIds.put(R.id.dt_user_info, 16);
        sViewsWithIds.put(R.id.first_menu_group, 17);
        sViewsWithIds.put(R.id.first_menu_container, 18);
        sViewsWithIds.put(R.id.tv_attention_bg, 19);
        sViewsWithIds.put(R.id.tv_ait_people, 20);
        sViewsWithIds.put(R.id.tv_msg, 21);
        sViewsWithIds.put(R.id.tv_send_gift, 22);
        sViewsWithIds.put(R.id.second_menu_container, 23);
        sViewsWithIds.put(R.id.kick_out_mic_list_text_view, 24);
        sViewsWithIds.put(R.id.mute_mic_room_image_view, 25);
        sViewsWithIds.put(R.id.kick_out_room_image_view, 26);
        sViewsWithIds.put(R.id.avatar_rounded_image_view, 27);
        sViewsWithIds.put(R.id.head_wear_layout, 28);
    }
    /**
     * The root ConstraintLayout from slot 0, kept privately because the parent class has no field
     * for it and exposes it through getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVideoRoomUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: the root plus 28 mapped views, one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogVideoRoomUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched. Each argument takes its slot from the id
        // table, not from its position; for example, the first argument avatarRoundedImageView is
        // bindings[27]. A slot holding a different view type makes its cast throw
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (com.minevo.mobile.view.BoxHeadwearImageView) bindings[2]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (com.minevo.mobile.feature.reusable.widget.HeadWearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.minevo.mobile.view.LevelView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.minevo.mobile.view.VipExclusiveTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.minevo.mobile.view.BoxInfoBgView) bindings[1]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.minevo.mobile.feature.widget.UserGenderView) bindings[12]
            , (com.minevo.mobile.view.UserWornMedalsGridView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag after mapping, leaving the tag free for other code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it later for that view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Leaves hasPendingBindings true until the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under it.
        synchronized(this) {
                // Assigned rather than combined: only one flag bit exists, so 1 means everything
                // is invalid.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the library schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call returns true whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the views keep whatever the layout and callers set.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set, that is -1. Field initializers run after the super constructor returns but
     * before the rest of the constructor body, so invalidateAll then replaces this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
