/*
 * Concrete binding for the password-reset layout. mapBindings fills an eleven-slot array: slot 0
 * is the root, slots 1 and 2 hold the next-step text and button, and slots 3 to 10 hold the views
 * listed in the id table. The click listener is the one variable. setClick records it and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings applies the listener to both
 * next-step views whenever either bit is set.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public class ActivityForgetPswBindingImpl extends ActivityForgetPswBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at 3 because slots 1 and 2 go to the next-step text and button, which are not
        // listed in this table.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.login_et_phone_container, 4);
        sViewsWithIds.put(R.id.iv_country, 5);
        sViewsWithIds.put(R.id.country_code_text_view, 6);
        sViewsWithIds.put(R.id.phone_number_edit_text, 7);
        sViewsWithIds.put(R.id.code_layout, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.et_password, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityForgetPswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root and slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityForgetPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (EditText) bindings[7]
            , (AppToolBar) bindings[3]
            );
        // These two views are the ones given the click listener in executeBindings. Their tags are
        // cleared once mapping is done.
        this.nextStepText.setTag(null);
        this.nextStepButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate uses bit 0x2, separate from the click bit 0x1, and
                // executeBindings tests both with mask 0x3. Assigning instead of OR-ing here is
                // harmless, because any set bit reapplies the listener.
                mDirtyFlags = 0x2L;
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
        // variable id 1 is the click listener
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            // Any id other than 1 returns false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        // Stores the listener, sets bit 0x1, notifies observers of property 1 and requests a
        // rebind. The views only receive the listener when executeBindings runs, not during this
        // call.
        this.click = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setClick that arrives during this
            // pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = this.click;

        // For example, after only setClick, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so both views
        // are updated. After invalidateAll it is 0x2, which also passes. A null listener is passed
        // through, which removes any listener from both views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nextStepText.setOnClickListener(click);
            this.nextStepButton.setOnClickListener(click);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
