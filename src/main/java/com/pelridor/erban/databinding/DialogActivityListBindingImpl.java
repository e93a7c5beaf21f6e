/*
 * Builds the binding for a dialog layout with no bound variables. The static table gives five view
 * ids slots 1 to 5, and mapBindings fills a six-slot array with the root at slot 0. The private
 * constructor passes slots 1 to 5 to the superclass in that order. mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings, makes hasPendingBindings true from construction
 * until the first binding pass.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Finds the root and the five views with ids. With no variables, the only state is the dirty flag.
 */
public class DialogActivityListBindingImpl extends DialogActivityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each slot number here must match the cast used at that index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.first_image_view, 3);
        sViewsWithIds.put(R.id.second_image_view, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
    }

    public DialogActivityListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots cover the root plus the five id views.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private DialogActivityListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of zero means nothing is observed, so onFieldChange has nothing to
        // react to.
        super(component, view, 0
                , (Banner) bindings[1]
                , (CircleIndicator) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                );
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
