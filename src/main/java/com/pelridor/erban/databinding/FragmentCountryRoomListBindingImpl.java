/*
 * Builds the country room list binding: mapBindings fills a six-slot array from the view tree, and
 * the constructor passes the entries to the parent in its parameter order. It then clears the
 * root's marker tag, records this binding on the root, and schedules a first pass. The layout has
 * no variables or observed fields, so binding passes only reset the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class FragmentCountryRoomListBindingImpl extends FragmentCountryRoomListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. The five ids take slots 1 to 5, which gives the array size of 6 used
     * below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_id_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.common_id_content_container, 2);
        sViewsWithIds.put(R.id.common_id_recycler_view, 3);
        sViewsWithIds.put(R.id.empty_tip_text_view, 4);
        sViewsWithIds.put(R.id.find_more_country, 5);
    }

    public FragmentCountryRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.common_id_recycler_view maps to 3, so bindings[3] is cast to
        // RecyclerView and becomes recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCountryRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered. A layout element
        // whose class does not match a cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout was just assigned by the parent constructor from bindings[0]. This clears the
        // marker tag that inflation left on it.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        // Sets the dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit, meaning a full rebind.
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
        // There are no variable fields, so true is returned for any id and the value is dropped.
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
            // Clears the pending state. No view updates follow, because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
