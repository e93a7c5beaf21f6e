/*
 * Connects the dialog_bottom_gift view tree to the 29 fields of its parent and keeps the binding
 * state for a layout without variables. The constructor maps the tree into 29 slots and casts each
 * into the parent constructor's parameter order. It then works on the parent's rootLayout field,
 * records the binding on the root and marks it dirty. mDirtyFlags is shared under the instance
 * lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogBottomGiftBindingImpl extends DialogBottomGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these 28 ids fill slots 1 to 28. Changing a slot number here
        // means changing the matching bindings index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lucky_gift_tip_view, 1);
        sViewsWithIds.put(R.id.week_star_gift_label_view, 2);
        sViewsWithIds.put(R.id.first_charge, 3);
        sViewsWithIds.put(R.id.rl_dialog_gift_layout, 4);
        sViewsWithIds.put(R.id.gift_receiver_column_container, 5);
        sViewsWithIds.put(R.id.tv_gift_all, 6);
        sViewsWithIds.put(R.id.cb_gift_all, 7);
        sViewsWithIds.put(R.id.avatar_list, 8);
        sViewsWithIds.put(R.id.desc_layout_coin, 9);
        sViewsWithIds.put(R.id.room_level_wrapper_view, 10);
        sViewsWithIds.put(R.id.rg_gift_indicator_nested_scroll_view, 11);
        sViewsWithIds.put(R.id.rg_gift_indicator, 12);
        sViewsWithIds.put(R.id.rb_gift_tab, 13);
        sViewsWithIds.put(R.id.rb_lucky_gift_tab, 14);
        sViewsWithIds.put(R.id.rb_cp_gift_tab, 15);
        sViewsWithIds.put(R.id.rb_custom_gift_tab, 16);
        sViewsWithIds.put(R.id.rb_vip_pack_tab, 17);
        sViewsWithIds.put(R.id.rb_country_gift_tab, 18);
        sViewsWithIds.put(R.id.rb_gift_pack_tab, 19);
        sViewsWithIds.put(R.id.gift_dialog_info_text, 20);
        sViewsWithIds.put(R.id.gridView, 21);
        sViewsWithIds.put(R.id.tv_gift_empty, 22);
        sViewsWithIds.put(R.id.text_gold, 23);
        sViewsWithIds.put(R.id.btn_send, 24);
        sViewsWithIds.put(R.id.divider_up, 25);
        sViewsWithIds.put(R.id.divider_down, 26);
        sViewsWithIds.put(R.id.btn_recharge, 27);
        sViewsWithIds.put(R.id.gift_number_layout, 28);
    }

    public DialogBottomGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 is the root plus 28 ids, indexes 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private DialogBottomGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parent parameter of the same position. For example, slot 7
        // (cb_gift_all) becomes giftAllToggle, slot 6 (tv_gift_all) becomes giftAllContainer, slot
        // 21 (gridView) becomes giftGrid and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[27]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[25]
                , (com.minevo.mobile.room.gift.firstcharge.FirstChargeView) bindings[3]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[20]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[28]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (com.minevo.mobile.room.gift.LuckyGiftTipView) bindings[1]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[19]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioGroup) bindings[12]
                , (android.widget.HorizontalScrollView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.minevo.mobile.room.gift.RoomLevelWrapperView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (android.widget.TextView) bindings[23]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (com.minevo.mobile.room.gift.weekstargiftlabelview.WeekStarGiftLabelView) bindings[2]
        );
        // rootLayout is the parent's field, already set from slot 0 by the super call, so this
        // class declares no root field of its own. Its tag is cleared after mapping, and
        // setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags gets its all-ones initial value, replacing it with 1 and
        // requesting the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule a pass that finishes in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means pending; only executeBindings brings it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept: any variable id and value, null included, yields true and leaves the
        // dialog's views as they are.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 was passed to super), so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Sets no view properties; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
