/*
 * Concrete binding for fragment_attention_list_item: it locates the item's views once and hands
 * them to the parent. It holds no variables, so its dirty-flag cycle binds nothing.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import com.minevo.mobile.R;

public class FragmentAttentionListItemBindingImpl extends FragmentAttentionListItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the id-mapped views; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.av_view, 1);
        sViewsWithIds.put(R.id.nickname_text_view, 2);
        sViewsWithIds.put(R.id.fd_view, 3);
        sViewsWithIds.put(R.id.dt_cancel, 4);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAttentionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAttentionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order: dtCancel comes second but
        // reads slot 4, and nicknameTextView comes fourth but reads slot 2.
        super(bindingComponent, root, 0
            , (com.minevo.mobile.feature.view.AttentionView) bindings[1]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[4]
            , (com.minevo.mobile.feature.view.FindDynamicView) bindings[3]
            , (com.minevo.mobile.view.VipExclusiveTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout, set by the parent from slot 0, has its tag cleared before setRootTag marks
        // root for this binding.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as set without storing it, since the class keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
