/*
 * Concrete binding for common_epoxy_recycler_view. It maps the root FrameLayout into slot 0, the
 * EpoxyRecyclerView into slot 1 and the tv_data_empty text view into slot 2, then passes slots 1
 * and 2 up to the parent. It has no variables, so its dirty flags only record whether the first
 * binding pass has run.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.minevo.mobile.R;

public class CommonEpoxyRecyclerViewBindingImpl extends CommonEpoxyRecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids missing from this table are not captured. A view that needs its own field must get an
     * entry here, and the slot count of 3 passed to mapBindings must grow to match.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.epoxy_recycler_view, 1);
        viewsWithIds.put(R.id.tv_data_empty, 2);
    }
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CommonEpoxyRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CommonEpoxyRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[1], (AppCompatTextView) bindings[2]
            );
        // The root is held privately rather than as a public field, and the cast requires the
        // layout root to be a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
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
}
