/*
 * Fills the home column binding by locating its views in the inflated tree and keeps a single
 * dirty flag for rebinding. The static table maps each view id to a slot in the array that
 * mapBindings returns, with slot 0 being the root ConstraintLayout. The constructor casts those
 * slots into the superclass fields. There are no variables or observed fields, so executeBindings
 * only clears the flag that invalidateAll sets.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class ItemDressUpMallHomeColumnBindingImpl extends ItemDressUpMallHomeColumnBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_head_wear, 1);
        sViewsWithIds.put(R.id.tv_ride, 2);
        sViewsWithIds.put(R.id.tv_entrance, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDressUpMallHomeColumnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers the root at index 0 plus the three ids mapped to 1 through 3 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDressUpMallHomeColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not array order: tvEntrance comes from
        // slot 3 because R.id.tv_entrance maps to 3.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
