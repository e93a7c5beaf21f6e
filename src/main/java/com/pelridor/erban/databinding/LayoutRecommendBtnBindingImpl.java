/*
 * Finds four views of layout_recommend_btn across one or more roots. Three go to the parent's
 * public fields, and the fourth is held privately in mExtraView. No variables are tracked, so the
 * binding lifecycle is one dirty flag: invalidation sets it and executeBindings clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutRecommendBtnBindingImpl extends LayoutRecommendBtnBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Filled from slot 3 of the bindings array and held only by this class, not exposed on the
     * parent.
     */
    private final View mExtraView;
    private long mDirtyFlags = -1;

    public LayoutRecommendBtnBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Four slots: image 0, firstText 1, secondText 2, extra view 3. No id table is given, so
        // every slot is found through view tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendBtnBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mExtraView = (View) bindings[3];
        this.mExtraView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(roots);
        // Runs last, after all fields are assigned and tags cleared, because it calls
        // requestRebind to schedule a binding pass.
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
            // Any non-zero flag counts as pending; executeBindings is the only method shown that
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no value is written to image, firstText, secondText or the extra
        // view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
