/*
 * Builds the binding for the dialog_video_room_function layout. It maps the list and the quit
 * button into slots 1 and 2 of a three-slot array and passes them to
 * DialogVideoRoomFunctionBinding. It keeps the LinearLayout root from slot 0. No data is bound.
 * The dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogVideoRoomFunctionBindingImpl extends DialogVideoRoomFunctionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view takes slot 1 and dtv_quit takes slot 2, and the private constructor reads
        // them by those numbers.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.dtv_quit, 2);
    }

    private final android.widget.LinearLayout rootLayout;

    // 0 once bindings have been executed
    private long mDirtyFlags = -1L;

    public DialogVideoRoomFunctionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DialogVideoRoomFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the quit button) comes first because the parent constructor declares it before
        // the list.
        super(bindingComponent, root, 0
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root must be a LinearLayout, or this cast throws a ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
