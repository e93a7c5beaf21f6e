/*
 * Binds the price-details item. It finds the root and five views that carry ids in a single pass
 * over the tree, hands the five views to the abstract binding, and tracks pending work with one
 * dirty flag. The layout has no variables or expressions. As a result, setVariable stores nothing,
 * onFieldChange ignores every change, and executeBindings only clears the flag. invalidateAll sets
 * the flag and hasPendingBindings reads it, both under the instance lock.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemVipPriceDetailsBindingImpl extends ItemVipPriceDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why the array built below has six slots for five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_vip_details_day, 1);
        sViewsWithIds.put(R.id.txt_vip_details_price, 2);
        sViewsWithIds.put(R.id.img_recommend, 3);
        sViewsWithIds.put(R.id.check_box, 4);
        sViewsWithIds.put(R.id.txt_vip_unit_price, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemVipPriceDetailsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemVipPriceDetailsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts follow the slot numbers, not the parameter order. For example, check_box maps
        // to 4, so bindings[4] becomes checkBox, the first view argument. Changing a mapping
        // without changing its cast here would throw ClassCastException or wire up the wrong view.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing the value, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1, so this is true from construction. It is also true after
            // invalidateAll sets the flag to 1, and stays true until executeBindings resets it to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into the views, so a binding pass only clears the flag. It
            // takes the same lock as invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
