/*
 * Concrete binding for layout_dynamic_header, built from an array of root views rather than a
 * single root. mapBindings fills a six-slot array. Slot 0 is the NestedScrollableHost, slots 1 and
 * 2 are the container and RecyclerView found by the binding tags the layout gives them, and slots
 * 3 to 5 are the views listed by id in sViewsWithIds. The private constructor casts each slot,
 * passes root[0] to the parent and clears the consumed tags.
 */
package com.pelridor.erban.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutDynamicHeaderBindingImpl extends LayoutDynamicHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.b_hot_banner, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_topic, 5);
    }
    @NonNull
    private final com.minevo.mobile.view.NestedScrollableHost rootLayout;

    public LayoutDynamicHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] root) {
        // 6 is the number of slots: the root, two tagged views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDynamicHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags on the tagged views are cleared once they have been mapped, so they no longer
        // carry the layout's binding markers.
        this.container.setTag(null);
        this.rootLayout = (com.minevo.mobile.view.NestedScrollableHost) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // The array form of setRootTag stores this binding on each root view.
        setRootTag(root);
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
