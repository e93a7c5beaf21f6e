/*
 * Wires the link-operate dialog's root, divider, type icon, cancel button and view stub into
 * DialogAudienceAvLinkOperateBinding. mapBindings fills a five-slot array, and the private
 * constructor casts the slots in superclass order and wraps slot 3 in a ViewStubProxy linked back
 * to this binding. It then tags the root and requests the first rebind. executeBindings clears
 * mDirtyFlags and, once the stub has produced a binding, flushes that child binding as well.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.minevo.mobile.R;

public class DialogAudienceAvLinkOperateBindingImpl extends DialogAudienceAvLinkOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.view3 takes slot 1, which is passed as the divider View.
        sViewsWithIds.put(R.id.view3, 1);
        sViewsWithIds.put(R.id.iv_av_link_type, 2);
        sViewsWithIds.put(R.id.view_stub, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogAudienceAvLinkOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root in slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogAudienceAvLinkOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order: slot 4 (btn_cancel) becomes cancelButton and
        // slot 2 becomes avLinkType. The raw ViewStub in slot 3 is wrapped before being stored as
        // viewStub.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[3])
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the proxy to this binding so that, when the stub inflates, the binding for its
        // layout is created with this binding's component and can be flushed from executeBindings.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x01L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * getBinding stays null before the stub inflates, or if its layout yields no binding, so only
     * this binding's flag is cleared then.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // run the pending bindings of the inflated stub layout
        if (viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
    }
}
