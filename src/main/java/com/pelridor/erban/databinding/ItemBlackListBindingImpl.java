/*
 * Concrete binding for item_black_list that locates the layout's views once and has no variables
 * or expressions to evaluate. The constructor has mapBindings collect views into an array whose
 * slot 0 is the root and whose other slots follow sViewsWithIds. It then hands slots 1 and 2 to
 * the parent as the icon and name views. The only mutable state is mDirtyFlags, guarded by this
 * object's lock: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemBlackListBindingImpl extends ItemBlackListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    static {
        sIncludes =  null;
        // Maps each view id to its slot in the array that mapBindings fills. These slot numbers
        // must match the indices cast in the private constructor, and the array size 3 covers the
        // root plus these two entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_black_list_icon, 1);
        sViewsWithIds.put(R.id.tv_black_list_name, 2);
    }

    public ItemBlackListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    private ItemBlackListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so onFieldChange has
        // nothing to react to.
        super(component, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the root's tag, and setRootTag then records this binding on the view, so later
        // lookups of the view's binding return this instance.
        setRootTag(view);
        // This replaces the -1 set above with 1, so hasPendingBindings returns true until
        // executeBindings first runs.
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
            // Resetting to 0 is the only work done here, since the layout binds no expressions;
            // afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
