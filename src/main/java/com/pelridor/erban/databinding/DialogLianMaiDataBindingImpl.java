/*
 * Fills the four view fields of DialogLianMaiDataBinding from a LinearLayout-rooted layout and
 * keeps a single dirty flag. mapBindings collects the views into a five-slot array using the ids
 * in sViewsWithIds, and the private constructor casts and forwards them. invalidateAll then
 * schedules a rebind, whose executeBindings only clears the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public class DialogLianMaiDataBindingImpl extends DialogLianMaiDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pay_income_list, 1);
        sViewsWithIds.put(R.id.check_all, 2);
        sViewsWithIds.put(R.id.chech_tip, 3);
        sViewsWithIds.put(R.id.dt_confirm, 4);
    }

    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public DialogLianMaiDataBindingImpl(DataBindingComponent component, @NonNull View root) {
        // There are five slots: the root at index 0 plus the four ids, numbered 1 to 4.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogLianMaiDataBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parameter order is chechTip, checkAll, dtConfirm, rvPayIncomeList, so the slots
        // passed are 3, 2, 4, 1 rather than 1 to 4.
        super(component, root, 0, (TextView) bindings[3], (CheckBox) bindings[2],
                (TextView) bindings[4], (RecyclerView) bindings[1]);

        rootView = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view passed in.
        rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }
}
