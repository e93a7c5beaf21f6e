/*
 * Connects the activity_withdraw2 view tree to the typed fields of its parent class and keeps the
 * binding bookkeeping for a layout with no variables or observed fields. Construction maps the
 * tree into a twelve-slot array keyed by the id table and casts each slot into the parent
 * constructor. It then tags the root and marks the binding dirty; the later binding pass only
 * clears that mark. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them reads or writes it only under the instance lock.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityWithdraw2BindingImpl extends ActivityWithdraw2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root
        // ConstraintLayout, so these start at 1. Adding a view needs a new entry here, a larger
        // count in mapBindings and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 1);
        sViewsWithIds.put(R.id.flTopAccountInfo, 2);
        sViewsWithIds.put(R.id.withdrawal_platform_background_image_view, 3);
        sViewsWithIds.put(R.id.withdrawal_platform_image_view, 4);
        sViewsWithIds.put(R.id.ibAccountArrowRight, 5);
        sViewsWithIds.put(R.id.account_text_view, 6);
        sViewsWithIds.put(R.id.tvWithDrawTips, 7);
        sViewsWithIds.put(R.id.diamond_balance_text_view, 8);
        sViewsWithIds.put(R.id.tv_diamondNum_withdraw, 9);
        sViewsWithIds.put(R.id.withdraw_immediately_view, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityWithdraw2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root slot plus the 11 ids above, giving indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityWithdraw2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then each slot cast to its view type in the parent's parameter
        // order. For example, slot 6 (account_text_view) becomes accountText, slot 8 becomes
        // diamondBalanceText and slot 1 becomes appToolBar.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (com.qualerix.androidx.widget.AppToolBar) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (com.noober.background.view.BLTextView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the root view. Its tag is cleared once mapping is done, and setRootTag then
        // records this binding on root so a later lookup for that view returns this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones start value with 1
        // and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables that need their own flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the all-ones start value included, counts as pending until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any id and value, null included, returns true and leaves the views
        // unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of observed fields passed to super is 0, so no change ever arrives to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view property is set; the pass only clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
