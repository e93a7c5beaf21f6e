/*
 * Connects the views of the PK options dialog layout to typed fields without binding any data to
 * them. The public constructor walks the inflated tree with mapBindings, which fills a 42-slot
 * array using the id-to-slot table built in the static block. The private constructor then casts
 * each slot and hands it to the superclass, tags the root, and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this object's
 * lock: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class DialogAudioRoomPkOptionsBindingImpl extends DialogAudioRoomPkOptionsBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve into child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot where mapBindings stores that view; the private
     * constructor reads each view back by that slot number.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 holds the layout root, which mapBindings places there
        // from the root's binding tag.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.iv_flag, 2);
        sViewsWithIds.put(R.id.iv_pk_mode_record, 3);
        sViewsWithIds.put(R.id.iv_pk_mode_instructions, 4);
        sViewsWithIds.put(R.id.tv_pk_title, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.layer_outer_in_the_room, 9);
        sViewsWithIds.put(R.id.layer_inner_in_the_room, 10);
        sViewsWithIds.put(R.id.iv_in_the_room, 11);
        sViewsWithIds.put(R.id.tv_in_the_room_explain, 12);
        sViewsWithIds.put(R.id.iv_mode_selected, 13);
        sViewsWithIds.put(R.id.layer_outer_coming_soon, 14);
        sViewsWithIds.put(R.id.layer_inner_coming_soon, 15);
        sViewsWithIds.put(R.id.iv_coming_soon, 16);
        sViewsWithIds.put(R.id.tv_coming_soon, 17);
        sViewsWithIds.put(R.id.group_mode, 18);
        sViewsWithIds.put(R.id.group_other, 19);
        sViewsWithIds.put(R.id.guideline5, 20);
        sViewsWithIds.put(R.id.tv_pk_rule_text, 21);
        sViewsWithIds.put(R.id.iv_dont_show, 22);
        sViewsWithIds.put(R.id.tv_dont_show_text, 23);
        sViewsWithIds.put(R.id.group_rule, 24);
        sViewsWithIds.put(R.id.layer_outer_target_coin, 25);
        sViewsWithIds.put(R.id.layer_inner_target, 26);
        sViewsWithIds.put(R.id.iv_target_coin, 27);
        sViewsWithIds.put(R.id.tv_target_coin_explain, 28);
        sViewsWithIds.put(R.id.iv_target_coin_selected, 29);
        sViewsWithIds.put(R.id.iv_pk_coin_last, 30);
        sViewsWithIds.put(R.id.tv_target_coin_text, 31);
        sViewsWithIds.put(R.id.iv_pk_coin_next, 32);
        sViewsWithIds.put(R.id.layer_outer_target_time, 33);
        sViewsWithIds.put(R.id.layer_inner_target_time, 34);
        sViewsWithIds.put(R.id.iv_target_time, 35);
        sViewsWithIds.put(R.id.iv_target_time_selected, 36);
        sViewsWithIds.put(R.id.tv_target_time_explain, 37);
        sViewsWithIds.put(R.id.iv_pk_time_last, 38);
        sViewsWithIds.put(R.id.tv_target_time_text, 39);
        sViewsWithIds.put(R.id.iv_pk_time_next, 40);
        sViewsWithIds.put(R.id.group_target, 41);
    }

    public DialogAudioRoomPkOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 42 is one root slot plus the 41 id slots numbered 1 to 41; a smaller count
        // would make mapBindings index past the end of the array for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private DialogAudioRoomPkOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views in the superclass parameter order,
        // which differs from slot order: for example bindings[1], the view with id background,
        // goes first, and the root from bindings[0] goes second. Each cast must match the class of
        // that view in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[15]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[10]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[26]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[34]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[14]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[9]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[25]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[33]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            );
        // Resets the tag on pkLayout to null once mapBindings has finished reading the view tags,
        // so no stale tag stays on it.
        this.pkLayout.setTag(null);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding
        // finds the binding from the view later.
        setRootTag(root);
        // Leaves one binding pass pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this) blocks, so a value set
        // here is seen by hasPendingBindings and executeBindings on any thread.
        synchronized(this) {
                // Only bit 0 is set; the constructor calls this after field initialisation, so the
                // initial all-ones value becomes 1 before any binding pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass that ends in executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the end of invalidateAll until executeBindings resets the flag to
        // zero, reading the long under the same lock that guards its writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id, so callers always see the
        // variable as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with 0 local fields, so no observed field
        // change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to any view; its only effect is to clear the dirty flag so
        // hasPendingBindings turns false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
