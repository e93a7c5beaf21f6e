package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.MainRedPointTab;
import com.minevo.mobile.feature.widget.MainTab;

public class MainTabLayoutBindingImpl extends MainTabLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * These are the views in slots 1 and 0. They are held privately because the base class exposes
     * no field for them.
     */
    private final DrawableTextView mboundView1;
    private final View mboundView0;

    static {
        // The ids fill slots 5 to 9. Slots 0 to 4 are found by tag, which is why ten slots are
        // mapped.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.main_across_tab, 5);
        sViewsWithIds.put(R.id.main_home_tab, 6);
        sViewsWithIds.put(R.id.dynamic_home_tab, 7);
        sViewsWithIds.put(R.id.main_msg_tab, 8);
        sViewsWithIds.put(R.id.main_me_tab, 9);
    }

    /**
     * Takes an array because the layout has more than one root view. viewArr[0] becomes the
     * binding's root.
     */
    public MainTabLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr) {
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 10, sIncludes, sViewsWithIds));
    }

    private MainTabLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // Arguments follow the base constructor's order. Slot 7 goes to spacer, and slots 2, 4 and
        // 3 go to the icons and the container, followed by the tabs.
        super(dataBindingComponent, viewArr[0], 0, (Space) objArr[7], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[4], (LinearLayoutCompat) objArr[3], (MainTab) objArr[5], (MainTab) objArr[6], (MainTab) objArr[9], (MainRedPointTab) objArr[8]);
        this.mDirtyFlags = -1L;
        ((MainTabLayoutBinding) this).homeIcon.setTag(null);
        ((MainTabLayoutBinding) this).msgIcon.setTag(null);
        ((MainTabLayoutBinding) this).tabContainer.setTag(null);
        View view = (View) objArr[0];
        this.mboundView0 = view;
        view.setTag(null);
        DrawableTextView drawableTextView = (DrawableTextView) objArr[1];
        this.mboundView1 = drawableTextView;
        drawableTextView.setTag(null);
        // Tags every root in the array, not only viewArr[0].
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
