/*
 * Builds the bottom-bar binding for a layout with several roots. Every view is located by its tag
 * rather than by an id table and collected into a seven-slot array. Six slots become the parent's
 * typed fields, and slot 3 is a plain View kept privately. The constructor clears each view's
 * lookup tag, registers the binding on all roots and marks it dirty. No data is bound, so
 * rebinding only resets the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class LayoutNewVideoBottomViewBindingImpl extends LayoutNewVideoBottomViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null, so mapBindings finds the views only through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Slot 3 view, held here because the parent class has no field for it.
     */
    @NonNull
    private final View mboundView3;

    public LayoutNewVideoBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots, 0 to 6, one per tagged view. Because no id table exists, the count alone
        // sizes the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private LayoutNewVideoBottomViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root. Slot numbers do not follow the button names:
        // imageButton1 reads slot 1, imageButton2 slot 6, imageButton3 slot 2, imageButton4 slot 5
        // and imageButton5 slot 4, and the DrawableTextView takes slot 0.
        super(bindingComponent, roots[0], 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (DrawableTextView) bindings[0]
            );
        // Each located view had a tag only for lookup, so every one is cleared here, including the
        // slot 3 view.
        this.imageButton1.setTag(null);
        this.imageButton2.setTag(null);
        this.imageButton3.setTag(null);
        this.imageButton4.setTag(null);
        this.imageButton5.setTag(null);
        // Slot 3 is assigned after the super call because a final field of this subclass can only
        // be set once the parent constructor has run.
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.textButton.setTag(null);
        // Registers this binding on every root view, then schedules the first rebind.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change and asks the framework to rebind.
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
        boolean variableSet = true;
            // No variables are declared, so every id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags. No view is updated from data during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
