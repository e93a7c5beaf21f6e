/*
 * Concrete binding for activity_modify_info. A four-slot mapBindings pass yields the
 * CoordinatorLayout root in slot 0 and the toolbar and two edit texts in slots 1 to 3, and all
 * four go to the parent. There is no separate root field here; the root is reached through the
 * inherited coordinatorLayout field. With no variables, the dirty-flag cycle binds nothing.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public class ActivityModifyInfoBindingImpl extends ActivityModifyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is looked up by id toolbar and ends up in appToolBar through slot 1;
        // et_content is in 2 and et_content_nick in 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.et_content_nick, 3);
    }

    public ActivityModifyInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four slots: the root plus three mapped ids.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityModifyInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0, the root, becomes the coordinatorLayout field instead of a private root field.
        super(component, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (AppToolBar) bindings[1]
            );
        // The root's tag is cleared through the inherited field, which the super call has already
        // assigned.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; it stays set until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, though the layout has no variables to hold it.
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
            // The lock matches the one taken in invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
