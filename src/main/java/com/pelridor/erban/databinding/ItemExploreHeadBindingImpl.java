/*
 * Implements the explore header binding. mapBindings collects the root LinearLayoutCompat and four
 * id-tagged views into a five-slot array. The constructor casts them into the superclass fields,
 * and invalidateAll marks a pending rebind. There are no variables or observed fields, so
 * executeBindings only resets the dirty flag and leaves every view unchanged.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class ItemExploreHeadBindingImpl extends ItemExploreHeadBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 go to the radio group, the country image, screeningTextView and the banner;
        // slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sex_radio_group, 1);
        sViewsWithIds.put(R.id.iv_country, 2);
        sViewsWithIds.put(R.id.screening_text_view, 3);
        sViewsWithIds.put(R.id.roll_view, 4);
    }
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ItemExploreHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemExploreHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order, so ivCountry takes slot 2 and sexRadioGroup takes
        // slot 1, as the table above assigns.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.youth.banner.Banner) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.RadioGroup) bindings[1]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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
        // Taken under the same lock as invalidateAll, so the flag is never written by both at
        // once.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
