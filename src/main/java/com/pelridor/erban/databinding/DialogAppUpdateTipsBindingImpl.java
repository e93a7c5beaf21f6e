/*
 * Binds the update-tips dialog's root and five child views to the fields of
 * DialogAppUpdateTipsBinding. The public constructor collects the views with mapBindings into a
 * six-slot array. The private constructor casts the slots into the superclass, tags the root and
 * schedules the first rebind. The layout has no variables, so executeBindings only clears
 * mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogAppUpdateTipsBindingImpl extends DialogAppUpdateTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id takes a slot from 1 to 5. Slot 0 holds the ConstraintLayout root, which is why
        // the array size below is 6.
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.subtitle_text_view, 3);
        sViewsWithIds.put(R.id.content_text_view, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogAppUpdateTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogAppUpdateTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order. Slot 5 (confirm_button) becomes
        // confirmButton, and slot 3 (subtitle_text_view) becomes subtitleText, so the cast there
        // must stay DrawableTextView.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag now that slot 0 is filled; setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x01 and requests a rebind, so the first pass runs even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x01L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
