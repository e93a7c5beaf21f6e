/*
 * Builds the binding for the dialog_verified_withdraw layout. It walks the inflated tree once into
 * a five-slot array keyed by the four ids below and hands slots 1 to 4 to
 * DialogVerifiedWithdrawBinding. It keeps the RelativeLayout root from slot 0. No data is bound,
 * and the dirty flags only mark a pending pass that changes no view.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogVerifiedWithdrawBindingImpl extends DialogVerifiedWithdrawBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow these puts: shape_view is 1, tv_notice is 2, dt_confirm is 3 and
        // img_verified_type is 4.
        sViewsWithIds.put(R.id.shape_view, 1);
        sViewsWithIds.put(R.id.tv_notice, 2);
        sViewsWithIds.put(R.id.dt_confirm, 3);
        sViewsWithIds.put(R.id.img_verified_type, 4);
    }

    private final android.widget.RelativeLayout rootLayout;

    // 0 once bindings have been executed
    private long mDirtyFlags = -1L;

    public DialogVerifiedWithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: one for the root and one for each of the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 under the lock. The rebind request is made outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DialogVerifiedWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (dt_confirm) goes first and slot 1 (shape_view) third, matching the parent's
        // parameter order, which is not slot order.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidates only after every field and tag is set, so the first scheduled pass runs on a
        // fully built binding.
        invalidateAll();
    }
}
