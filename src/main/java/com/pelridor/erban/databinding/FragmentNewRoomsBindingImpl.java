/*
 * Binds the fragment_new_rooms layout. Six ids are mapped to slots 1 to 6, and mapBindings fills a
 * 7-slot array whose slot 0 is the root SmartRefreshLayout, passed on as rootRefreshLayout. A
 * dirty-flag word under this object's lock tracks whether a rebind is pending. invalidateAll sets
 * it and schedules a pass, and executeBindings only clears it, because the layout has no variables
 * or observed fields.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class FragmentNewRoomsBindingImpl extends FragmentNewRoomsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Every bit set at first, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are unique and leave slot 0 for the root.
        sViewsWithIds.put(R.id.recycler_view_container, 1);
        sViewsWithIds.put(R.id.counties_item_list_container, 2);
        sViewsWithIds.put(R.id.countries_recycler_view, 3);
        sViewsWithIds.put(R.id.common_id_content_container, 4);
        sViewsWithIds.put(R.id.common_id_recycler_view, 5);
        sViewsWithIds.put(R.id.empty_tip_text_view, 6);
    }

    public FragmentNewRoomsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is six id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewRoomsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example R.id.common_id_content_container sits in slot 4 and becomes the first
        // argument, commonIdContentContainer; casts must match the layout's view classes.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.minevo.mobile.view.NestedScrollableHost) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // The root is reached through its superclass field; its tag is cleared so setRootTag can
        // hold the binding.
        this.rootRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces all others and marks one pending pass.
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
            // Resets the flags so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
