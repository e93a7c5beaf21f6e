/*
 * Concrete binding for layout_gift_v2_view, whose views have several roots. mapBindings fills a
 * five-slot array through binding tags. The constructor distributes the slots to the base fields,
 * clears each tag, records the roots and marks the binding dirty. A lock-guarded dirty flag is the
 * only state, and executeBindings only resets it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.feature.widget.effect.EffectView;
import com.minevo.mobile.feature.widget.effect.QueueEffectView;
import com.minevo.mobile.view.SuperGiftFullServiceNoticeBannerView;

public class LayoutGiftV2ViewBindingImpl extends LayoutGiftV2ViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, every view is found by its binding tag and none by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // the layout has several root views
    public LayoutGiftV2ViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 5 gives one slot per bound view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGiftV2ViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot numbers map as follows: rootLayout is slot 0, svgaImageView 1, queueEffectView 2,
        // effectView 3 and noticeBannerView 4, passed in the base constructor's parameter order.
        super(bindingComponent, roots[0], 0
            , (EffectView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (QueueEffectView) bindings[2]
            , (SuperGiftFullServiceNoticeBannerView) bindings[4]
            , (SVGAImageView) bindings[1]
            );
        // Clears the tags used by mapBindings on all five views.
        this.rootLayout.setTag(null);
        this.noticeBannerView.setTag(null);
        this.queueEffectView.setTag(null);
        this.svgaImageView.setTag(null);
        this.effectView.setTag(null);
        // Records this binding on the roots so a later bind on them can find it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit keeps the flag nonzero, so hasPendingBindings reports true until
                // executeBindings runs.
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

    /**
     * Returns true for any id and ignores the value; no variable fields exist.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; none of the five views is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
