/*
 * Binds the ranking-type layout by mapping the root LinearLayoutCompat and six id'd views into a
 * seven-slot array. The slots are reordered to fit the parent's alphabetical parameters. The
 * constructor tags the root and calls invalidateAll to schedule a rebind. executeBindings only
 * clears the dirty flag, since no variables or observed fields exist.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.rankinglist.widgets.RankHeaderView;
import com.minevo.mobile.feature.rankinglist.widgets.RankingHeaderView;

public class FragmentRankingTypeBindingImpl extends FragmentRankingTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Layout order sets the slots: the countdown is 1 and the empty image is 6, so with slot 0
        // for the root the array needs 7 slots.
        sViewsWithIds.put(R.id.tv_count_down, 1);
        sViewsWithIds.put(R.id.rank_header, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
        sViewsWithIds.put(R.id.ranking_header, 4);
        sViewsWithIds.put(R.id.rl_rank, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayoutCompat rootView;

    public FragmentRankingTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRankingTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the reordering, flContainer reads slot 3, ivEmpty slot 6 and
        // tvCountDown slot 1. A swapped index throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3], (AppCompatImageView) bindings[6], (RankHeaderView) bindings[2], (RankingHeaderView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[1]);

        // The root is kept in its own field because the parent exposes no root handle, and the
        // cast requires the top view to be a LinearLayoutCompat.
        this.rootView = (LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);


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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
