/*
 * Concrete binding for the audio room info widget, whose roots arrive as an array that mapBindings
 * scans for five tagged views. Slot 0 is a DrawableTextView kept privately, and slots 1 to 4 fill
 * the four public fields in a mixed order. For example, firstImage comes from slot 1, secondImage
 * from 4, firstText from 3 and secondText from 2. After the five tags are cleared and the roots
 * are tagged, invalidateAll queues a rebind that only resets the dirty flag.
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

import com.qualerix.androidx.widget.DrawableTextView;

public class LayoutWidgetAudioRoomInfoBindingImpl extends LayoutWidgetAudioRoomInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null map means no view is found by its id alone; every one of the five slots must come
        // from a binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final DrawableTextView drawableTextView;

    private long mDirtyFlags = -1L;

    public LayoutWidgetAudioRoomInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 5 is the array size: index 0 for the drawable text view and 1 to 4 for the public
        // views, which matches the highest index read below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetAudioRoomInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.firstImage.setTag(null);
        // Assigned after super returns, because a final field of this class can only be set in its
        // own constructor body.
        this.drawableTextView = (DrawableTextView) bindings[0];
        this.drawableTextView.setTag(null);
        this.secondImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(roots);
        // Runs last, so the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
