/*
 * Concrete binding for activity_come_across_match_blind_date_item. mapBindings walks the root's
 * view tree into an eleven-slot array, guided by the static id-to-slot table. The private
 * constructor casts each slot, passes it in the parent's alphabetical parameter order, and then
 * marks the whole binding stale. With no variables or observed fields, the only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ActivityComeAcrossMatchBlindDateItemBindingImpl extends ActivityComeAcrossMatchBlindDateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so the ten ids take slots 1 to 10 and mapBindings is
        // asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_state, 1);
        sViewsWithIds.put(R.id.iv_floating_state, 2);
        sViewsWithIds.put(R.id.svga_view, 3);
        sViewsWithIds.put(R.id.rl_info_container, 4);
        sViewsWithIds.put(R.id.nick, 5);
        sViewsWithIds.put(R.id.iv_sex, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.iv_country, 8);
        sViewsWithIds.put(R.id.country_text_view, 9);
        sViewsWithIds.put(R.id.iv_go_blind_date, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityComeAcrossMatchBlindDateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityComeAcrossMatchBlindDateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order: countryTextView is slot 9, ivCountry is slot 8 and
        // layoutState is slot 1. A slot number that points at the wrong type fails with a
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.qualerix.androidx.widget.DrawableTextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is set under the lock before requestRebind is called, so
                // hasPendingBindings reports true until the scheduled executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field: with a local field count of 0, no observable is registered,
        // so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
