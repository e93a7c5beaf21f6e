/*
 * Implements the group row binding. It maps the root and four id'd children into a five-slot array
 * once and passes them to the parent fields. It tracks a single dirty bit, since the layout
 * declares no variables. invalidateAll sets the bit and schedules a pass, executeBindings clears
 * it, and hasPendingBindings tests it, each under the instance lock.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class FragmentGroupListItemBindingImpl extends FragmentGroupListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 4 and the root takes slot 0, hence the size 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.dt_nick, 2);
        sViewsWithIds.put(R.id.tv_family_name, 3);
        sViewsWithIds.put(R.id.tv_notice, 4);
    }
    // runtime
    private long mDirtyFlags = -1L;
    public FragmentGroupListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGroupListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's rootView receives slot 0, the layout root, so this class keeps no separate
        // root field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's lookup tag, then setRootTag stores this binding on the row for later
        // bind calls.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the one bit so the first scheduled pass runs.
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
        // No variables are declared, so ids are accepted and dropped.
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
            // The pass only resets the mask.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
