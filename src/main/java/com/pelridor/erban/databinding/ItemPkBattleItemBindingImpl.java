/*
 * Resolves the battle item layout's views into the binding's fields and tracks one dirty flag for
 * ViewDataBinding. The constructor maps the tree once, casts slots 1 to 5 into the public fields,
 * keeps slot 0 as the private root, tags it and schedules a rebind. executeBindings only clears
 * the flag and changes no view, so the single rebind after construction leaves nothing pending.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class ItemPkBattleItemBindingImpl extends ItemPkBattleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to bindings slots, with 0 kept for the root; tv_battle_item_coin maps to 4, so
        // bindings[4] becomes coinTextView, and tv_send maps to 5 and becomes sendTextView.
        sViewsWithIds.put(R.id.layer2, 1);
        sViewsWithIds.put(R.id.iv_battle_item_image, 2);
        sViewsWithIds.put(R.id.tv_battle_item_name, 3);
        sViewsWithIds.put(R.id.tv_battle_item_coin, 4);
        sViewsWithIds.put(R.id.tv_send, 5);
    }
    /**
     * The root ConstraintLayout from slot 0 has no public field and is held here so that its tag
     * can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPkBattleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPkBattleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ: the layer is slot 1 but the second argument, and the
        // name text is slot 3 but the fourth argument.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (Layer) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (DrawableTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used; the field starts with every bit set, so the binding is pending even
        // before this runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is the whole rebind here; no view value depends on it.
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
