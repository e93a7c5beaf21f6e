/*
 * Concrete binding for activity_micro_seat_style. The public constructor runs mapBindings over
 * five slots, keeping the LinearLayoutCompat root from slot 0 and passing the four views with ids
 * to the parent, reordered to its parameter list. No variables or observed fields are declared, so
 * rebinding only moves the dirty flag between 0x1 and 0.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public class ActivityMicroSeatStyleBindingImpl extends ActivityMicroSeatStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table: app_tool_bar 1, preview_image_view 2, recycler_view 3, confirm_button 4;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.preview_image_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public ActivityMicroSeatStyleBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots, one more than the mapped ids, because the root takes slot 0.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMicroSeatStyleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Casts pair slots with parameters: slot 1 is the toolbar, slot 4 the button, slot 2 the
        // preview image and slot 3 the list.
        super(component, root, 0
            , (AppToolBar) bindings[1]
            , (AppCompatButton) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag leaves this binding, not the
        // layout tag, attached to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; requestRebind then arranges for executeBindings to
                // run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
