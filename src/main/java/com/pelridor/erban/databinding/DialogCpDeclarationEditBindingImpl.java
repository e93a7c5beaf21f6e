/*
 * Concrete binding for dialog_cp_declaration_edit that only locates views. mapBindings fills ten
 * slots, and the constructor reorders them into the base constructor's parameter sequence, clears
 * the root's tag and schedules a pass. executeBindings just clears the dirty flag, since the
 * layout has no expressions or variables.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class DialogCpDeclarationEditBindingImpl extends DialogCpDeclarationEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the nine ids take slots 1 to 9 in the order listed, which the
     * constructor's indices rely on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The value -1 marks the binding as pending from creation. invalidateAll in the constructor
     * narrows it to 1, and the first pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cp_user_name, 1);
        sViewsWithIds.put(R.id.rg_desc, 2);
        sViewsWithIds.put(R.id.rb_default, 3);
        sViewsWithIds.put(R.id.rb_cunstom, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.tv_name_length, 6);
        sViewsWithIds.put(R.id.dt_cancel, 7);
        sViewsWithIds.put(R.id.dt_confirm, 8);
        sViewsWithIds.put(R.id.dt_confirm_enable, 9);
    }

    public DialogCpDeclarationEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root plus the nine ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since there are no layout variables.
        return true;
    }

    private DialogCpDeclarationEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (rb_cunstom) is passed before slot 3 (rb_default) because the base takes the
        // custom radio first. The three buttons come from slots 7, 8 and 9, and the length text
        // comes from slot 6 at the end.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (TextView) bindings[1],
                (DrawableTextView) bindings[7], (DrawableTextView) bindings[8], (DrawableTextView) bindings[9],
                (EditText) bindings[5], (RadioButton) bindings[4], (RadioButton) bindings[3],
                (RadioGroup) bindings[2], (TextView) bindings[6]);
        // rootLayout here is the base field, filled from slot 0 just above.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
