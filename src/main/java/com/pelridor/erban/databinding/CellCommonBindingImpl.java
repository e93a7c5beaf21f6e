/*
 * Concrete binding for cell_common. It walks the inflated tree once, puts each view whose id
 * appears in viewsWithIds into a numbered slot, and passes those slots to the parent constructor
 * in the order it expects. The root FrameLayout is kept privately in slot 0. There are no
 * variables or observed fields, so the dirty-flag methods only track whether the first pass has
 * run.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.view.CorneredImageView;

public class CellCommonBindingImpl extends CellCommonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Index 0 is reserved for the root, so
     * the slots run from 1 to 9 and mapBindings is given a size of 10.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.icon_circle_image_view, 1);
        viewsWithIds.put(R.id.icon_circle_l_2_b_image_view, 2);
        viewsWithIds.put(R.id.icon_circle_r_2_t_text_view, 3);
        viewsWithIds.put(R.id.title_text_view, 4);
        viewsWithIds.put(R.id.subtitle_left_icon_image_view, 5);
        viewsWithIds.put(R.id.subtitle_text_view, 6);
        viewsWithIds.put(R.id.end_icon_image_view, 7);
        viewsWithIds.put(R.id.end_text_view, 8);
        viewsWithIds.put(R.id.end_top_text_view, 9);
    }
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CellCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private CellCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameter list. For example,
        // end_icon_image_view sits in slot 7 but is the first argument, and title_text_view in
        // slot 4 is the last.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (CorneredImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]
            );
        // The root is cast to FrameLayout, so the layout's root must be a FrameLayout or
        // construction throws ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
