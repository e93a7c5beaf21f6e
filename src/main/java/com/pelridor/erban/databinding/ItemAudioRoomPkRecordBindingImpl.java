/*
 * Concrete binding for the PK record item: it finds the layout's thirteen views in one pass, hands
 * twelve of them to the parent's fields and keeps the root layout itself. The binding holds no
 * variables and observes no fields, so its only state is mDirtyFlags. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. Construction runs its steps in order:
 * map views, fill fields, clear the root tag, register the binding on the root, then request a
 * first rebind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemAudioRoomPkRecordBindingImpl extends ItemAudioRoomPkRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so the ids use 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pk_time, 1);
        sViewsWithIds.put(R.id.tv_pk_no_results, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_pk_type_text, 4);
        sViewsWithIds.put(R.id.tv_pk_type, 5);
        sViewsWithIds.put(R.id.siv_host_profile_picture, 6);
        sViewsWithIds.put(R.id.tv_pk_host_text, 7);
        sViewsWithIds.put(R.id.tv_pk_red_camp, 8);
        sViewsWithIds.put(R.id.tv_pk_blue_camp, 9);
        sViewsWithIds.put(R.id.tv_red_number, 10);
        sViewsWithIds.put(R.id.tv_blue_number, 11);
        sViewsWithIds.put(R.id.tv_rewarded, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAudioRoomPkRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: the root at index 0 plus the twelve ids above. A smaller value
        // would leave no slot for index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAudioRoomPkRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in field order, not slot order; for example, blueNumber takes slot 11
        // from tv_blue_number. If a view's class in the layout differs from its cast, a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the tag used
        // while mapping does not stay on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit by now. invalidateAll narrows the
        // flags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing else on this binding is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs. The initializer
            // sets all bits, invalidateAll leaves 0x1, and only executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist on this binding, so the id and value are ignored and true is returned
        // for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding only clears the flags, under the same
        // lock invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
