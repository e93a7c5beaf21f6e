/*
 * Builds the ItemGameRank binding by mapping the inflated layout's views into nine slots and
 * casting each slot to its field. Eight ids map to slots 1 to 8, and slot 0 is the root, which
 * becomes rootLayout. No variables or observable fields are bound, so the only state is the dirty
 * flag, which the constructor raises and executeBindings clears.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public class ItemGameRankBindingImpl extends ItemGameRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads these slots by index. For example,
        // iv_first_place_head_portrait at 4 feeds firstPlaceHeadImageView, so changing only one
        // side misassigns views.
        sViewsWithIds.put(R.id.iv_game_type, 1);
        sViewsWithIds.put(R.id.iv_second_place_head_portrait, 2);
        sViewsWithIds.put(R.id.iv_second_place_type, 3);
        sViewsWithIds.put(R.id.iv_first_place_head_portrait, 4);
        sViewsWithIds.put(R.id.iv_first_place_type, 5);
        sViewsWithIds.put(R.id.iv_third_place_head_portrait, 6);
        sViewsWithIds.put(R.id.iv_third_place_type, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
    }

    public ItemGameRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root at 0 plus the eight ids, the highest being 8 for guideline3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGameRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // Slot 0 is the root view, so its layout tag is cleared, and setRootTag then associates
        // this binding with it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // This is true from construction until executeBindings runs, because the constructor
            // leaves the flag at 0x1.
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
