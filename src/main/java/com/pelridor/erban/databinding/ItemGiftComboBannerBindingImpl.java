/*
 * Builds the gift combo banner binding from an array of root views, so the layout has more than
 * one top-level view, and collects views from all of them into nine slots. Seven ids fill slots 2
 * to 8. Slots 0 and 1, the background image and the RelativeLayout, have no mapped id and are
 * located through their tags. The base class receives roots[0] as its root. No variables or
 * observed fields are bound, so the only state is a dirty flag, which the constructor raises and
 * executeBindings clears.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public class ItemGiftComboBannerBindingImpl extends ItemGiftComboBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by the tag-located background
        // image and RelativeLayout.
        sViewsWithIds.put(R.id.sender_avatar_circle_image_view, 2);
        sViewsWithIds.put(R.id.ll_user_name, 3);
        sViewsWithIds.put(R.id.nick_text_view, 4);
        sViewsWithIds.put(R.id.subtitle_text_view, 5);
        sViewsWithIds.put(R.id.gift_icon_image_view, 6);
        sViewsWithIds.put(R.id.gift_combo_count_magic_text_view, 7);
        sViewsWithIds.put(R.id.banner_suffix_image_view, 8);
    }

    public ItemGiftComboBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The nine slots run from 0 to 8, and mapBindings searches every root in the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ItemGiftComboBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.minevo.mobile.room.uikit.view.MagicTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slots 0 and 1 are the views located by tag, so their tags are cleared once they have
        // been captured.
        this.backgroundImageView.setTag(null);
        this.rootLayout.setTag(null);
        // Associates this binding with every view in the roots array, not only with roots[0].
        setRootTag(roots);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
