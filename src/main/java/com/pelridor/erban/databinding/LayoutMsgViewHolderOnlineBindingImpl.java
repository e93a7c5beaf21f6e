/*
 * Builds the online-message binding by collecting four views into an array and casting each into
 * the parent's fields. The id table places avatar, tip text and nick in slots 1 to 3, and the root
 * LinearLayout takes slot 0. No data is bound, so the dirty-flag methods only record and clear a
 * pending rebind.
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

public class LayoutMsgViewHolderOnlineBindingImpl extends LayoutMsgViewHolderOnlineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order of the puts, not the order of the parent's fields.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.tip_text, 2);
        sViewsWithIds.put(R.id.nick, 3);
    }

    public LayoutMsgViewHolderOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three id-mapped views, up to index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgViewHolderOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, nick sits in slot 3 yet is passed before tipText in slot 2, because the
        // parent constructor lists nick first. Swapping them would put each TextView in the
        // other's field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        rootLayout.setTag(null);
        // Links the root view to this binding after its lookup tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change and asks the framework to rebind.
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
            // Every variable id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no expression binds data to these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
