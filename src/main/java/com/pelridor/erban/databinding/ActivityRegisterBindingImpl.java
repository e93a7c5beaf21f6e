/*
 * Binds the register screen by mapping the layout's views into an 11-slot array, and keeps one
 * listener variable. Calling setClick, or setVariable with id 1, stores the listener, sets bit 0x1
 * in dirtyFlags and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings copies
 * and clears the flags under the lock. If either bit was set, it attaches the stored listener to
 * the send-code view and the submit button.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are not in this table. The constructor still reads bindings[1] and [2] for
        // the two clickable views and clears their tags, as it does for the root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.login_et_phone_container, 4);
        sViewsWithIds.put(R.id.iv_country, 5);
        sViewsWithIds.put(R.id.country_code_text_view, 6);
        sViewsWithIds.put(R.id.phone_number_edit_text, 7);
        sViewsWithIds.put(R.id.code_layout, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.et_password, 10);
    }

    private final android.widget.LinearLayout mboundView0;
    // bit 0x1: click listener changed; bit 0x2: full rebind requested
    private long dirtyFlags = -1;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven entries: the root, the two clickable views and the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. sendCodeView and submitButton come from
        // slots 1 and 2, and toolbar from slot 3 is passed last.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (com.qualerix.androidx.widget.AppToolBar) bindings[3]
        );
        // Tags on the two clickable views and on the root are cleared before setRootTag records
        // this binding on the root.
        this.sendCodeView.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass applies the listener even if setClick is never called, so both
        // views start with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 can overwrite a pending 0x1. This has no effect on the outcome,
            // because executeBindings treats any bit in 0x3 the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast throws ClassCastException if variable is not an OnClickListener; null
            // passes through.
            setClick((android.view.View.OnClickListener) variable);
        } else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is stored before the flag is set, so the scheduled pass reads the new
        // listener.
        this.clickListener = Click;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable routes here.
        notifyPropertyChanged(1);
        // Only schedules a pass; the views change when executeBindings later runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is a plain field, not an observable, so there are no field changes to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset atomically, so a setClick arriving during the pass leaves
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so both views get the same listener.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: after construction the flags are 0x2, and after setClick they include 0x1.
        // Either way the 0x3 mask is nonzero and both views are updated. With flags at 0, nothing
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sendCodeView.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
    }
}
