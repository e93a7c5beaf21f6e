/*
 * Builds the share binding over a layout that arrives as an array of root views rather than a
 * single root. With no id table, mapBindings fills four slots, and the private constructor casts
 * them into the superclass fields. There are no variables to bind, so executeBindings only clears
 * the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutBaseShareBindingImpl extends LayoutBaseShareBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public LayoutBaseShareBindingImpl(DataBindingComponent component, View[] views) {
        // Count 4 gives one slot per TextView.
        this(component, views, ViewDataBinding.mapBindings(component, views, 4, sIncludes, sViewsWithIds));
    }

    private LayoutBaseShareBindingImpl(DataBindingComponent component, View[] views, Object[] objects) {
        // views[0] becomes the root the superclass keeps. Slot order differs from field order:
        // slots 2 and 3 go to firstText and secondText, and slots 0 and 1 to thirdText and
        // fourthText.
        super(component, views[0], 0, (TextView) objects[2], (TextView) objects[3],
                (TextView) objects[0], (TextView) objects[1]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        // Tags every root in the array with this binding, not only views[0].
        setRootTag(views);
        this.invalidateAll();
    }


    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is stored and the result is true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
