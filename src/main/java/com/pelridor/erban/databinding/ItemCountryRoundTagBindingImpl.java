/*
 * Concrete binding for item_country_round_tag that finds its four views once and evaluates no
 * expressions. mapBindings builds an array where slot 0 is the root frame and slots 1 to 3 come
 * from sViewsWithIds. The private constructor casts each slot and passes them to the parent in its
 * parameter order. A dirty flag guarded by this object's lock tracks whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemCountryRoundTagBindingImpl extends ItemCountryRoundTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes =  null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cornered_image_view, 1);
        sViewsWithIds.put(R.id.follow_button, 2);
        // Slots 1 to 3 here, plus slot 0 for the root, give the array size of 4 passed to
        // mapBindings; adding a view id requires raising that size and adding a cast.
        sViewsWithIds.put(R.id.tv_country_area, 3);
    }

    public ItemCountryRoundTagBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private ItemCountryRoundTagBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (FrameLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                );
        this.mDirtyFlags = -1L;
        // rootLayout is the parent's field, which the super call has already assigned, so it is
        // non-null here.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // This overwrites the -1 above with 1 and requests a rebind, leaving one pending binding
        // pass.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under, so a concurrent reset is seen consistently.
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
        // No fields are observed, because the local field count is 0, so no change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
