/*
 * Concrete binding for dialog_city_wheel that only locates views, because the layout carries no
 * binding expressions or variables. The constructor asks mapBindings for six slots, hands the five
 * child views to the base class, clears the root's tag and schedules a pass through invalidateAll.
 * executeBindings then only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.wheel.WheelCityPicker;

public class DialogCityWheelBindingImpl extends DialogCityWheelBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout, and these entries fix slots 1 to 5 for the child ids. The
     * constructor's casts depend on this numbering.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, so the binding reports pending work until the constructor's invalidateAll
     * narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tvEnter, 3);
        sViewsWithIds.put(R.id.tvCurCity, 4);
        sViewsWithIds.put(R.id.wpArea, 5);
    }

    public DialogCityWheelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, since the layout declares no variables.
        return true;
    }

    private DialogCityWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (title) goes first and slot 1 (tvCancel) second, to match the base constructor's
        // title-then-cancel parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (WheelCityPicker) bindings[5]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
