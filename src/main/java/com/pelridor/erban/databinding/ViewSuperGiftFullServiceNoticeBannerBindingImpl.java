/*
 * Binds the gift-notice banner layout. View ids are mapped to numbered slots, the ViewDataBinding
 * base fills a slot array from the inflated tree, and the constructor hands each slot to the
 * superclass as a typed field. No variables or observable fields are bound, so a rebind cycle only
 * moves pendingBindFlags between 1 (set by invalidateAll) and 0 (cleared by executeBindings).
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ViewSuperGiftFullServiceNoticeBannerBindingImpl extends ViewSuperGiftFullServiceNoticeBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsArray;

    static {
        includedLayouts = null;
        // Each id is paired with its index in the bindings array. Slot 0 is not listed; it holds
        // the root ConstraintLayout read in the constructor.
        viewIdsArray = new SparseIntArray();
        viewIdsArray.put(R.id.viewClickMask, 1);
        viewIdsArray.put(R.id.background_image_view, 2);
        viewIdsArray.put(R.id.benefactor_container, 3);
        viewIdsArray.put(R.id.benefactor_avatar, 4);
        viewIdsArray.put(R.id.benefactor_nick, 5);
        viewIdsArray.put(R.id.give_text, 6);
        viewIdsArray.put(R.id.receiver_container, 7);
        viewIdsArray.put(R.id.receiver_avatar, 8);
        viewIdsArray.put(R.id.receiver_nick_text_view, 9);
        viewIdsArray.put(R.id.gift_light_bg, 10);
        viewIdsArray.put(R.id.gift_img, 11);
        viewIdsArray.put(R.id.gift_number_unit, 12);
        viewIdsArray.put(R.id.gift_number, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long pendingBindFlags;

    @SuppressWarnings("all")
    public ViewSuperGiftFullServiceNoticeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root in slot 0 plus the 13 ids above. It must grow with the
        // map, or a higher index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsArray));
    }

    private ViewSuperGiftFullServiceNoticeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 2 comes first
        // and slot 1 last. A slot cast to the wrong view type throws ClassCastException here, at
        // construction.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[9]
                , (View) bindings[1]
        );
        // -1 sets every bit; invalidateAll below overwrites it with 1.
        this.pendingBindFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once mapBindings has located it and placed it in slot
        // 0.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions are evaluated, so running the bindings only marks this binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.pendingBindFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingBindFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is written under the lock, but requestRebind runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.pendingBindFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing; this class holds no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The superclass is given 0 local fields, so nothing is observed and this never asks for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
