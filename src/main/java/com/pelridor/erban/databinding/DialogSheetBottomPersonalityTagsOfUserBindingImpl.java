/*
 * Creates the personality-tags binding. mapBindings scans the inflated tree into four slots: the
 * LinearLayoutCompat root at 0, and the title, labels and container at 1 to 3 by id. The private
 * constructor passes slots 2, 3 and 1 to match the superclass order and keeps the root privately.
 * It then attaches itself to the root view and marks itself dirty, so a rebind is scheduled.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.minevo.mobile.R;

public class DialogSheetBottomPersonalityTagsOfUserBindingImpl extends DialogSheetBottomPersonalityTagsOfUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.labels_view, 2);
        sViewsWithIds.put(R.id.private_chat_container, 3);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * -1 sets every bit; invalidateAll in the constructor replaces it with 1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetBottomPersonalityTagsOfUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSheetBottomPersonalityTagsOfUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LabelsView) bindings[2]
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the binding is fully wired before a rebind is requested.
        invalidateAll();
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
            // Read under the same lock as the writers, so a flag change made on another thread is
            // seen consistently.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
