/*
 * Concrete binding for the dynamic detail layout. mapBindings collects seven views: the root
 * LinearLayout at slot 0 and six id-mapped views at slots 1 to 6. The constructor then passes
 * those slots to the parent constructor in field order, not slot order. No expressions are bound,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty
 * flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow this order. For example, R.id.btn_publish_comment maps to 6, so bindings[6] is
     * cast to DrawableTextView and becomes btnPublishComment.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.srl_base_refresh, 2);
        sViewsWithIds.put(R.id.rv_base_list, 3);
        sViewsWithIds.put(R.id.ll_input, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.btn_publish_comment, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 is root slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, so slot 6 comes first and slot 1, the
        // toolbar, comes last.
        super(bindingComponent, root, 0
            , (DrawableTextView) bindings[6]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (AppToolBar) bindings[1]
            );
        // The root here is a LinearLayout, so the cast must match the layout's top element.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty; requestRebind then schedules executeBindings.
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
            // Returns true for every id but keeps nothing, because no variable fields exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, which ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
