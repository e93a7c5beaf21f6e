/*
 * Concrete binding for dialog_coin_rule that only finds views. mapBindings fills four slots, and
 * the constructor passes the three children to the base class. Each binding pass just clears the
 * dirty flag, because the layout has no expressions or variables.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogCoinRuleBindingImpl extends DialogCoinRuleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the RelativeLayout root, and bg, title and iv_close take slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * The value -1 keeps hasPendingBindings true until the first pass, and invalidateAll in the
     * constructor resets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    public DialogCoinRuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        // Returns true for any id without storing anything, since there are no layout variables to
        // set.
        return true;
    }

    private DialogCoinRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (iv_close) is passed before slot 2 (title), because the base constructor takes
        // the background, then the close image, then the title.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, and setRootTag then records this
        // binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
