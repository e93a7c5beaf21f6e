/*
 * Concrete binding for list_item_home_hot_normal. mapBindings fills a thirteen-slot array, with
 * slot 0 holding the root RelativeLayout and slots 1 to 12 holding the ids in sViewsWithIds. The
 * private constructor casts the slots into the superclass fields and keeps the root in a private
 * field. It then swaps the root's layout tag for this binding and requests a first rebind. There
 * are no variables, so executeBindings only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.CircleImageView;
import com.minevo.mobile.view.CorneredImageView;
import com.minevo.mobile.view.RoomTagView;

public class ListItemHomeHotNormalBindingImpl extends ListItemHomeHotNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the ids. R.id.iv_tab_category maps to 9 and R.id.iv_tab_county to 7, and
     * the constructor passes bindings[9] as categoryTabImage and bindings[7] as countyTabImage.
     * These two similar ImageViews must keep their indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_cover_container, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_frame, 3);
        sViewsWithIds.put(R.id.lock_bg, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.ll_tab, 6);
        sViewsWithIds.put(R.id.iv_tab_county, 7);
        sViewsWithIds.put(R.id.room_tag_view, 8);
        sViewsWithIds.put(R.id.iv_tab_category, 9);
        sViewsWithIds.put(R.id.room_activity, 10);
        sViewsWithIds.put(R.id.tips_text_view, 11);
        sViewsWithIds.put(R.id.tv_online_num, 12);
    }
    /**
     * Holds the root view here because the superclass declares no field for it; it is the same
     * view stored in slot 0.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ListItemHomeHotNormalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is one root slot plus the twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ListItemHomeHotNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CorneredImageView) bindings[2]
                , (CorneredImageView) bindings[3]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[4]
                , (CircleImageView) bindings[10]
                , (FrameLayout) bindings[1]
                , (RoomTagView) bindings[8]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[12]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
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

    /**
     * Returns true from construction, or from any call to invalidateAll, until executeBindings has
     * run and stored 0.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
