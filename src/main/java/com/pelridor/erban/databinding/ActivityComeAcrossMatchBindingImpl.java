/*
 * Concrete binding for activity_come_across_match. The public constructor has mapBindings walk the
 * root's view tree into an eleven-slot array, using the static id-to-slot table. The private
 * constructor casts each slot to the type the parent expects and hands the views over in the
 * parent's parameter order. No data is bound, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityComeAcrossMatchBindingImpl extends ActivityComeAcrossMatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ten ids take slots 1 through 10 in this order. The root RelativeLayout sits at 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.myMatches, 2);
        sViewsWithIds.put(R.id.btn_container, 3);
        sViewsWithIds.put(R.id.skip_btn, 4);
        sViewsWithIds.put(R.id.iv_start_chat, 5);
        sViewsWithIds.put(R.id.like_btn, 6);
        sViewsWithIds.put(R.id.card_stack_view, 7);
        sViewsWithIds.put(R.id.ll_empty, 8);
        sViewsWithIds.put(R.id.dt_random_room, 9);
        sViewsWithIds.put(R.id.guide_anchor, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityComeAcrossMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the ten mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityComeAcrossMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: btnContainer, the first parameter, comes from
        // slot 3, and toolbar, the last parameter, comes from slot 1. A wrong slot number fails
        // with a ClassCastException only where the types differ. Among the four ImageViews, a
        // mix-up would not fail.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.minevo.mobile.feature.acrossmatching.across.slide.CardStackView) bindings[7]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding stale once all views are assigned, so a first rebind is requested.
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
            // Reads the long under the same lock that invalidateAll and executeBindings hold when
            // writing it, so the read cannot see a half-written value.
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
