/*
 * Builds a DialogMessageTipsBinding from a LinearLayout-rooted view tree. mapBindings puts the
 * views with the tv_title, tv_msg_content and dt_confirm ids into slots 1 to 3 of a four-slot
 * array. The private constructor casts them in reverse slot order for the superclass, and the
 * dirty flag tracks whether a rebind is pending.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class DialogMessageTipsBindingImpl extends DialogMessageTipsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_msg_content, 2);
        sViewsWithIds.put(R.id.dt_confirm, 3);
    }

    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public DialogMessageTipsBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogMessageTipsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 becomes dtConfirm, slot 2 tvMsgContent and slot 1 tvTitle, matching the
        // superclass parameter order.
        super(component, root, 0, (DrawableTextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);

        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings through the superclass; since that only clears the flag, no
        // view is changed.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Ignores the variable and returns true for any id.
        return true;
    }
}
