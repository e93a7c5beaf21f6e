/*
 * Concrete binding for dialog_common_web that locates five views and binds nothing. mapBindings
 * fills slots 0 to 4, and the constructor hands them to the base class in its parameter order,
 * clears the root's tag and schedules a pass. executeBindings only resets the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.RoundedWebView;

public class DialogCommonWebBindingImpl extends DialogCommonWebBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes slots 1 to 4 for the child ids. Slot 0 is the root, so mapBindings is asked for five
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so work stays pending until the constructor's invalidateAll sets
     * the value to 1 and the first pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.tv_learn_more, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }

    public DialogCommonWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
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
        // Accepts any id and stores nothing, as the layout has no variables.
        return true;
    }

    private DialogCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ll_title) comes before slot 1 (progress_bar) to match the base order, in which
        // the title row precedes the progress bar.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[2],
                (ProgressBar) bindings[1], (TextView) bindings[3], (RoundedWebView) bindings[4]);
        // The root is reached through the base field, since this class keeps no reference of its
        // own.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
