/*
 * Binds the user-avatar registration layout. Eleven view ids map to slots 1 to 11, mapBindings
 * fills a twelve-entry array from the ConstraintLayout root, and the constructor casts each entry
 * to its widget type and passes them to the parent. The layout has no variables or observed
 * fields. invalidateAll sets one dirty bit, hasPendingBindings reports it, and executeBindings
 * only clears it.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityRegisterUserAvatarBindingImpl extends ActivityRegisterUserAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 stays free for the root. If an id here maps to a view of another type, the
        // matching cast in the constructor throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.avatar_container, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.iv_take, 4);
        sViewsWithIds.put(R.id.ll_country, 5);
        sViewsWithIds.put(R.id.iv_country, 6);
        sViewsWithIds.put(R.id.country_text_view, 7);
        sViewsWithIds.put(R.id.ll_birth, 8);
        sViewsWithIds.put(R.id.birth_text_view, 9);
        sViewsWithIds.put(R.id.ck_dynamic, 10);
        sViewsWithIds.put(R.id.dt_confirm, 11);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1; the constructor's call to invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityRegisterUserAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve entries: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterUserAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: avatar (slot 3) first, its container (slot 2)
        // second, toolbar (slot 1) last.
        super(bindingComponent, root, 0
                , (com.minevo.mobile.view.CorneredImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.CheckBox) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a bind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit used; any nonzero value means pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marks the pass done; no view is touched.
            this.dirtyFlags = 0;
        }
    }
}
