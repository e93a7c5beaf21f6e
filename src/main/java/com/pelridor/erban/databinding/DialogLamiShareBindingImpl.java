/*
 * Connects the views of the dialog layout that carry ids to the typed fields of
 * DialogLamiShareBinding, with a ConstraintLayout as root. The public constructor has mapBindings
 * walk the view tree into a six-slot array, and the private one casts the slots, passes them up
 * and marks the binding dirty. mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class DialogLamiShareBindingImpl extends DialogLamiShareBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that mapBindings fills for that id, and slot 0 is kept for the
        // root view.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_share_friends, 2);
        sViewsWithIds.put(R.id.tv_facebook, 3);
        sViewsWithIds.put(R.id.tv_whatsapp, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    private final ConstraintLayout rootView;
    private long mDirtyFlags = -1L;

    public DialogLamiShareBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogLamiShareBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The slots go up in the superclass's parameter order, not in slot order: slot 5 is passed
        // first and slot 1 fourth.
        super(component, root, 0, (DrawableTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (TextView) bindings[1], (AppCompatTextView) bindings[4]);

        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        setRootTag(root);
        // Sets the flag and schedules a rebind, so the binding counts as pending from the moment
        // it is built.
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }
}
