/*
 * Builds the layout_option_item_view binding from an array of root views. mapBindings fills four
 * slots: the RelativeLayout in slot 0, and the views found through sViewsWithIds in slots 1 to 3.
 * The constructor reorders those slots into the superclass fields and passes roots[0] as the
 * binding root. It then tags the roots with this binding and marks it dirty. A rebind only clears
 * the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutOptionItemViewBindingImpl extends LayoutOptionItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table maps tv_left_text to 1, tv_right_text to 2 and iv_right_next to 3.
        sViewsWithIds.put(R.id.tv_left_text, 1);
        sViewsWithIds.put(R.id.tv_right_text, 2);
        sViewsWithIds.put(R.id.iv_right_next, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public LayoutOptionItemViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Length 4 is the root plus the three mapped ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOptionItemViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Trace: the superclass order is ivRightNext, tvLeftText, tvRightText, so the slots passed
        // are 3, 1 and 2. The first root is the binding root.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 must be a RelativeLayout, or this cast fails.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that the mapping step read from slot 0.
        this.rootLayout.setTag(null);
        // Tags the roots in the array with this binding, so later lookups return this instance.
        setRootTag(roots);
        // Changes the all-ones initial flags to 1 and requests a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and answers true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so observed fields cannot trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags only. No view is changed, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
