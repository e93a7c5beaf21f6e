/*
 * Binds the album view layout. It receives its top-level views as an array and maps two views into
 * a two-slot array, which become the title and RecyclerView fields. With no variables or
 * expressions, the class only tracks whether a binding pass is pending, through one dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutAlbumViewBindingImpl extends LayoutAlbumViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, both views are found only through their binding tags, in slots 0 and 1.
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutAlbumViewBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutAlbumViewBindingImpl(final DataBindingComponent bindingComponent, final View[] root, final Object[] bindings) {
        // Only the first top-level view is given to ViewDataBinding as the root. Slot 0 becomes
        // titleText and slot 1 becomes albumRecycler.
        super(bindingComponent, root[0], 0
                , (TextView) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.titleText.setTag(null);
        // Both views have their tags cleared, and setRootTag then marks each view in the root
        // array with this binding.
        this.albumRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and keeps nothing, since the layout has no variables.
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
            // The flag is nonzero from construction (-1) and after invalidateAll sets it to 1,
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no expressions to evaluate and only resets the flag under the shared
            // lock.
            mDirtyFlags = 0;
        }
    }
}
