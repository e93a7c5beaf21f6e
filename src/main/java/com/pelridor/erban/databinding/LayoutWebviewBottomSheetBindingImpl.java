/*
 * Concrete binding for the web view bottom sheet, built from a single root view that mapBindings
 * scans for two slots. Slot 0 is the root StackLayout, which is kept privately. Slot 1 is the web
 * view, located by its view id through sViewsWithIds rather than by a binding tag. The constructor
 * clears the root's tag, records this binding on the root and requests a first rebind, which only
 * resets the dirty flag since nothing is bound.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.view.StackLayout;

public class LayoutWebviewBottomSheetBindingImpl extends LayoutWebviewBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Tells mapBindings to place the view with this id at index 1, which is how the web view
        // reaches the superclass constructor.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    @NonNull
    private final StackLayout stackLayout;

    private long mDirtyFlags = -1L;

    public LayoutWebviewBottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutWebviewBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.stackLayout = (StackLayout) bindings[0];
        // Clears the binding tag that marked the root for mapBindings, so the view keeps no
        // leftover marker once it is mapped.
        this.stackLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
