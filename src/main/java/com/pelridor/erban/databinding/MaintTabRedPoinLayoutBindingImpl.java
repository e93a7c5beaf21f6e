package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.feature.widget.MainTab;

public class MaintTabRedPoinLayoutBindingImpl extends MaintTabRedPoinLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table: both views are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public MaintTabRedPoinLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // Two slots are mapped, one per view, and both are found by tag. viewArr[0] becomes the
        // binding's root.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 2, sIncludes, sViewsWithIds));
    }

    private MaintTabRedPoinLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        super(dataBindingComponent, viewArr[0], 0, (MainTab) objArr[0], (TextView) objArr[1]);
        // All bits are set here; invalidateAll below narrows this to 1, so hasPendingBindings is
        // true from construction.
        this.mDirtyFlags = -1L;
        this.redPointTab.setTag(null);
        this.redPointText.setTag(null);
        // Tags every root view, not only viewArr[0].
        setRootTag(viewArr);
        invalidateAll();
    }
}
