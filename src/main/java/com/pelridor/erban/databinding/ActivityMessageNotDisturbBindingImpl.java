/*
 * Concrete binding for activity_message_not_disturb, built from one three-slot mapBindings pass:
 * the root LinearLayout in slot 0, the view with id toolbar in 1 and check in 2. No variables
 * exist, so setVariable accepts any id and executeBindings only resets the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public class ActivityMessageNotDisturbBindingImpl extends ActivityMessageNotDisturbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar's id is toolbar, yet through slot 1 it fills the appToolBar field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.check, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityMessageNotDisturbBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots: the root, the toolbar and the check image.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNotDisturbBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 goes first because the parent takes check before appToolBar.
        super(component, root, 0
            , (ImageView) bindings[2]
            , (AppToolBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first binding pass, which has no views to update.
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
            // Any set bit means a pass is still owed; 0 means the last executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing under the lock pairs with the locked write in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
