/*
 * Concrete binding for item_dress_purchase_meal that looks up its two text views and root once and
 * evaluates no expressions. mapBindings returns an array with the root in slot 0, the day number
 * text in slot 1 and the coin number text in slot 2. The constructor passes these slots to the
 * parent in its field order. mDirtyFlags, accessed under this object's lock, tracks whether a
 * binding pass is pending.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemDressPurchaseMealBindingImpl extends ItemDressPurchaseMealBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes =  null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dress_day_num, 1);
        // Two mapped ids plus the root in slot 0 give the array size 3 used in the constructor.
        sViewsWithIds.put(R.id.tv_coin_num, 2);
    }

    public ItemDressPurchaseMealBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private ItemDressPurchaseMealBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 goes before slot 1 because the parent lists coinNumTextView before
        // dayNumTextView.
        super(component, view, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                );
        this.mDirtyFlags = -1L;
        // rootLayout is the parent's field, assigned from slot 0 by the super call just above.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 with 1 and requests a rebind, so one pending pass exists after
        // construction.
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
            // Reads under the lock shared with invalidateAll and executeBindings; any nonzero
            // value counts as pending.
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
        // No field is observed, since the local field count is 0, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; the layout has no expressions to write into its views.
            mDirtyFlags = 0;
        }
    }
}
