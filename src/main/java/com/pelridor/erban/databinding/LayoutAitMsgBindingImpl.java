/*
 * Binds the layout_ait_msg layout. It receives its top-level views as an array, finds a single
 * DrawableTextView in one mapping pass, and keeps that view privately. ViewDataBinding sees only
 * the first array entry as its root. With no variables, ids or expressions, a dirty flag is the
 * only state.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class LayoutAitMsgBindingImpl extends LayoutAitMsgBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final DrawableTextView drawableText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutAitMsgBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View[] root) {
        // One slot, holding the DrawableTextView. sViewsWithIds is null, so no views are looked up
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutAitMsgBindingImpl(final DataBindingComponent bindingComponent, final View[] root, final Object[] bindings) {
        // Of the top-level views, only the first one is handed up as the binding's root.
        super(bindingComponent, root[0], 0);
        this.drawableText = (DrawableTextView) bindings[0];
        // Clears the view's tag before setRootTag stores this binding on every view in the root
        // array.
        this.drawableText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and stores nothing, since there are no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction (-1) or after invalidateAll (1), until executeBindings
            // clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A binding pass only resets the flag, because no expressions exist.
            mDirtyFlags = 0;
        }
    }
}
