/*
 * Binds the recommend-list item layout, rooted in a RelativeLayout, to its five child views
 * without variables or expressions. The constructor maps the tree once, hands the typed views to
 * the base class, tags the root with this binding and requests a rebind. executeBindings then has
 * nothing to apply and only clears the flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityRecommendListItemBindingImpl extends ActivityRecommendListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 are assigned by id, with slot 0 for the root, so mapBindings asks for six
        // entries. Some ids differ from the field names: iv_gender feeds genderIcon and
        // iv_floating_state feeds floatingStateIcon.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.iv_gender, 2);
        sViewsWithIds.put(R.id.nickname_text_view, 3);
        sViewsWithIds.put(R.id.layout_state, 4);
        sViewsWithIds.put(R.id.iv_floating_state, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityRecommendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRecommendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameters: avatar 1, floatingStateIcon 5, genderIcon 2,
        // layoutState 4, nicknameTextView 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            );
        // The root stays private; only its tag is cleared here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it replaces the initial all-ones value.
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
        // No variables exist, so nothing is stored and the call returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does, and it makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
