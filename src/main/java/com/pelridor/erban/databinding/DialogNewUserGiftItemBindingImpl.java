/*
 * Backs DialogNewUserGiftItemBinding. mapBindings fills a three-slot array from the inflated tree:
 * slot 0 holds the root LinearLayout, and slots 1 and 2 hold the image and text views. The private
 * constructor then hands these to the parent. With no variables or observables, the binding state
 * is one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogNewUserGiftItemBindingImpl extends DialogNewUserGiftItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps iv_gift_pic to slot 1 and tv_gift_name to slot 2; the root takes slot 0, hence the
     * count 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIdValues = new SparseIntArray();
        viewIdValues.put(R.id.iv_gift_pic, 1);
        viewIdValues.put(R.id.tv_gift_name, 2);
        sViewsWithIds = viewIdValues;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNewUserGiftItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds));
    }

    private DialogNewUserGiftItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0
                        , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag, then setRootTag stores this binding on the root so it can be
        // found from the view.
        this.mboundView0.setTag(null);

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
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
