/*
 * Connects the couple-info layout's views to the binding's fields. A static SparseIntArray maps
 * three view ids to slots 1 to 3. mapBindings walks the root views, placing the root
 * ConstraintLayout in slot 0 and each id-matched view in its slot, and the private constructor
 * casts the slots into the parent's fields. The instance then clears the root's tag, tags itself
 * on the roots and marks itself dirty; executeBindings only clears that flag, since no variables
 * are bound.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutWidgetUserCoupleInfoBindingImpl extends LayoutWidgetUserCoupleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svg_bg, 1);
        sViewsWithIds.put(R.id.tv_cp_level, 2);
        sViewsWithIds.put(R.id.tv_cp_declaration, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutWidgetUserCoupleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots: one for the root plus the three ids in sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetUserCoupleInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots follow the id table, not field order: svg_bg (slot 1) feeds coupleBgImage,
        // tv_cp_declaration (slot 3) feeds the marquee and tv_cp_level (slot 2) feeds the level
        // text.
        super(bindingComponent, roots[0], 0
            , (com.pelridor.erban.libcommon.svga.SVGALifecycleImageView) bindings[1]
            , (com.minevo.mobile.room.avroom.widget.MarqueeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
