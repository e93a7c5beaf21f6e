/*
 * Concrete binding for the user info layout, rooted in a NestedScrollView. The constructor
 * collects eight views through the library, passes seven to the parent's fields in the parent's
 * alphabetical order and keeps the scroll root privately. There are no variables or observables,
 * so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.album_view maps to 2, so bindings[2] becomes albumView. museum_view_pager2 maps to
        // 7 and becomes museumViewPager.
        sViewsWithIds.put(R.id.user_couple_info, 1);
        sViewsWithIds.put(R.id.album_view, 2);
        sViewsWithIds.put(R.id.signature_title_text_view, 3);
        sViewsWithIds.put(R.id.signature_content_text_view, 4);
        sViewsWithIds.put(R.id.honor_medal_recycler_view, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
        sViewsWithIds.put(R.id.museum_view_pager2, 7);
    }

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.minevo.mobile.feature.me.widget.AlbumView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.minevo.mobile.feature.me.user.widget.UserCoupleInfoView) bindings[1]
        );
        // The NestedScrollView root sits at slot 0. Its tag is cleared before setRootTag, so that
        // the root then carries only this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first rebind, which here only resets the flag.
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
        // No variable ids exist for this layout, so the value is ignored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
