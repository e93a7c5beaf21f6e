/*
 * Implements the explore binding, which owns one nested binding, the included header, and keeps
 * the two in step. Construction maps the root, the include and two id'd views into four slots. It
 * then registers the header as a contained binding and as local field 0, and marks itself dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * header, so a call on the parent also covers it. onFieldChange turns a change reported by the
 * header into bit 0 of the dirty mask.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.minevo.mobile.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included header, 2 the refresh layout and 3 the list.
        // The include sits under the root, so it is registered on index 0 with its binding stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"item_explore_head"},
            new int[] {1},
            new int[] {R.layout.item_explore_head});
        // Ids are listed only for the plain views; the include is located through sIncludes
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_base_refresh, 2);
        sViewsWithIds.put(R.id.rv_base_list, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;
    // runtime
    private long mDirtyFlags = -1L;
    public FragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the header binding, which onFieldChange
        // matches below.
        super(bindingComponent, root, 1
            , (com.pelridor.erban.databinding.ItemExploreHeadBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Links the header to this binding, so the header's rebind requests are routed through
        // this binding's pass instead of being scheduled separately.
        setContainedBinding(this.itemExploreHead);
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), the bit with no expression behind it, leaving bit 0 for header
                // changes; invalidating the header as well makes one full refresh cover both.
                mDirtyFlags = 0x2L;
        }
        itemExploreHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the header still has work, so a caller gets one
        // answer for the pair.
        if (itemExploreHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same lifecycle owner as this binding.
        itemExploreHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header binding; any other id is not tracked and falls through to
                // false.
                return onChangeItemExploreHeadContainer((com.pelridor.erban.databinding.ItemExploreHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemExploreHeadContainer(com.pelridor.erban.databinding.ItemExploreHeadBinding ItemExploreHeadContainer, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 (0x1) records the header change; returning true tells the base class a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, after this binding's own mask has
        // been cleared.
        ViewDataBinding.executeBindingsOn(itemExploreHead);
    }
    /* flag mapping
        flag 0 (0x1L): itemExploreHead
        flag 1 (0x2L): null
    flag mapping end*/
}
