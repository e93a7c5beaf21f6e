/*
 * Backs DialogNewGiftBinding for dialog_new_gift, which has no layout variables. Construction runs
 * in two steps. First the public constructor has mapBindings fill an 18-slot array by walking the
 * tree under root. Then the private one casts the slots into the parent's fields, tags the root
 * and calls invalidateAll. From then on the only state is a dirty flag guarded by the instance
 * lock, set by invalidateAll and cleared by executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogNewGiftBindingImpl extends DialogNewGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is kept for the root
     * ConstraintLayout, so seventeen ids need eighteen slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.iv_banner_lucky_hint, 2);
        sViewsWithIds.put(R.id.tv_banner_text, 3);
        sViewsWithIds.put(R.id.layer, 4);
        sViewsWithIds.put(R.id.epoxy_view_stub, 5);
        sViewsWithIds.put(R.id.erv_microphone_member_list, 6);
        sViewsWithIds.put(R.id.iv_wealth_level, 7);
        sViewsWithIds.put(R.id.level_progress_bar, 8);
        sViewsWithIds.put(R.id.tv_next_level, 9);
        sViewsWithIds.put(R.id.tv_predict_level, 10);
        sViewsWithIds.put(R.id.tl_column, 11);
        sViewsWithIds.put(R.id.iv_backpack, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.view_pager2, 14);
        sViewsWithIds.put(R.id.dtv_gift_num, 15);
        sViewsWithIds.put(R.id.btn_send, 16);
        sViewsWithIds.put(R.id.dtv_coin_num, 17);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewGiftBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        18,
                        sIncludes,
                        sViewsWithIds));
    }

    private DialogNewGiftBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. btnSend
        // comes first but its id maps to slot 16, then dtvCoinNum comes from slot 17 and
        // dtvGiftNum from slot 15.
        super(
                bindingComponent,
                root,
                0
                        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[17]
                , (com.qualerix.androidx.widget.DrawableTextView) bindings[15]
                , (com.airbnb.epoxy.EpoxyViewStub) bindings[5]
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.constraintlayout.helper.widget.Layer) bindings[4]
                , (android.widget.ProgressBar) bindings[8]
                , (android.view.View) bindings[13]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.viewpager2.widget.ViewPager2) bindings[14]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on the root view,
        // where later lookups from the view find it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the flag stays
        // at 1 until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings return false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
