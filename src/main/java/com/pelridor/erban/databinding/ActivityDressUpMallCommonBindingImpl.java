/*
 * Concrete binding for the dress-up mall common layout. The public constructor asks mapBindings to
 * collect eleven views into an array: index 0 is the root ConstraintLayout and indexes 1 to 10 are
 * the views listed in sViewsWithIds. It then passes each slot to the parent constructor, cast to
 * its type. With no variables and no observed fields, the rebind cycle only moves a dirty flag:
 * invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings clears it
 * without touching any view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.UserAvatarHeadWearView;
import com.minevo.mobile.feature.widget.effect.EffectView;

public class ActivityDressUpMallCommonBindingImpl extends ActivityDressUpMallCommonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.btn_recharge maps to
     * 7, so bindings[7] is cast to AppCompatButton and becomes btnRecharge.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView2, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.user_avatar_head_wear_view, 4);
        sViewsWithIds.put(R.id.siv_entrance, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.btn_recharge, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager2, 9);
        sViewsWithIds.put(R.id.effect_view, 10);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityDressUpMallCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 11 is one root slot plus the ten ids above, so it must stay larger than the
        // highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDressUpMallCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; it matches onFieldChange, which tracks nothing.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatButton) bindings[7]
            , (EffectView) bindings[10]
            , (SVGALifecycleImageView) bindings[5]
            , (TabLayout) bindings[8]
            , (AppToolBar) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (UserAvatarHeadWearView) bindings[4]
            , (ViewPager2) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value counts as pending work.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because this class has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flag; after that, hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
