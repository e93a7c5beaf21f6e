/*
 * Concrete binding for layout_permission_desc that locates its nine id'd views plus the root once,
 * at construction, and stores them in the parent's fields. The static table maps each view id to a
 * slot in the array that mapBindings fills, and the private constructor reads the views back out
 * of those slots. No variables are stored and no fields are observed, so the dirty flag only
 * records whether a binding pass is pending. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class LayoutPermissionDescBindingImpl extends LayoutPermissionDescBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings keeps slot 0 for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.camera_frame_layout, 3);
        sViewsWithIds.put(R.id.camera_go_to_settings_text_view, 4);
        sViewsWithIds.put(R.id.microphone_frame_layout, 5);
        sViewsWithIds.put(R.id.microphone_go_to_settings_text_view, 6);
        sViewsWithIds.put(R.id.notification_frame_layout, 7);
        sViewsWithIds.put(R.id.notification_go_to_settings_text_view, 8);
        sViewsWithIds.put(R.id.dt_confirm, 9);
    }

    public LayoutPermissionDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 10 is the nine mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutPermissionDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order.
        // camera_frame_layout was put at slot 3, so bindings[3] is passed first and becomes
        // cameraFrameLayout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
                (DrawableTextView) bindings[9], (FrameLayout) bindings[5],
                (AppCompatTextView) bindings[6], (FrameLayout) bindings[7],
                (AppCompatTextView) bindings[8], (TextView) bindings[1]);
        // Overwritten with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then links the root view to
        // this binding so a later bind(view) can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 set during construction, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id but keeps nothing, so executeBindings has no new value to apply.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is changed here, and afterwards hasPendingBindings returns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
