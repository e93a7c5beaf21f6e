/*
 * Concrete binding for activity_medal_user. Construction makes one mapBindings pass over five
 * slots, takes the LinearLayout root from slot 0 and the four views with ids from slots 1 to 4,
 * and passes them to the parent in its parameter order. With no variables or observable fields,
 * the rebind cycle comes down to setting and clearing one dirty bit.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public class ActivityMedalUserBindingImpl extends ActivityMedalUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table rather than the field order: tv_title_medal in 2 feeds
        // titleMedal, tv_edit_medal in 3 feeds editMedal, and container in 4 feeds container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title_medal, 2);
        sViewsWithIds.put(R.id.tv_edit_medal, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityMedalUserBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMedalUserBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 is passed as container and slot 2 as titleMedal, in line with the parent's
        // parameter list rather than with slot numbers.
        super(component, root, 0
            , (AppToolBar) bindings[1]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view after the root's layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock so that hasPendingBindings and
                // executeBindings, which take the same lock, see it.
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
        // Any id reports as set, though no variable is kept.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
