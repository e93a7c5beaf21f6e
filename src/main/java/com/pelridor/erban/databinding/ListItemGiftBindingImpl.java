/*
 * Concrete binding for list_item_gift. mapBindings walks the inflated tree into a fifteen-slot
 * array, with slot 0 for the root and slots 1 to 14 for the ids listed in sViewsWithIds. The
 * private constructor casts each slot to the view type of its superclass field, in parameter
 * order. It then clears the root's tag, records this binding as the root's tag and requests a
 * first rebind. With no variables or expressions, setVariable, onFieldChange and executeBindings
 * do no view work, and only the dirty flag changes.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.VipLevelMedalView;
import com.minevo.mobile.feature.reusable.PopularGiftOwnerView;

public class ListItemGiftBindingImpl extends ListItemGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its bindings slot. For example, R.id.gift_effect_label_image_view maps to
     * 11, and bindings[11] is the first view passed to the superclass constructor, where it
     * becomes giftEffectLabelImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_free_gift_count, 1);
        sViewsWithIds.put(R.id.gift_image, 2);
        sViewsWithIds.put(R.id.gift_image_selected, 3);
        sViewsWithIds.put(R.id.gift_name, 4);
        sViewsWithIds.put(R.id.gift_gold, 5);
        sViewsWithIds.put(R.id.popular_gift_owner_view, 6);
        sViewsWithIds.put(R.id.gift_naming_label_view, 7);
        sViewsWithIds.put(R.id.gift_lab_label_image_view, 8);
        sViewsWithIds.put(R.id.gift_new_label_view, 9);
        sViewsWithIds.put(R.id.gift_limit_time_label_view, 10);
        sViewsWithIds.put(R.id.gift_effect_label_image_view, 11);
        sViewsWithIds.put(R.id.gift_week_star_label_image_View, 12);
        sViewsWithIds.put(R.id.gift_vip_label_image_view, 13);
        sViewsWithIds.put(R.id.gift_voice_label_image_view, 14);
    }
    /**
     * All bits are set until invalidateAll stores 0x1, so hasPendingBindings is true from
     * construction until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public ListItemGiftBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ListItemGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[11]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[8]
                , (RelativeLayout) bindings[0]
                , (AppCompatImageView) bindings[10]
                , (TextView) bindings[4]
                , (DrawableTextView) bindings[7]
                , (AppCompatImageView) bindings[9]
                , (VipLevelMedalView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[12]
                , (PopularGiftOwnerView) bindings[6]
                , (TextView) bindings[1]
        );
        // Uses the inherited rootLayout, which was assigned from bindings[0]. It clears the tag
        // the layout placed on the root for mapBindings to find, and setRootTag then stores this
        // binding in its place.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
