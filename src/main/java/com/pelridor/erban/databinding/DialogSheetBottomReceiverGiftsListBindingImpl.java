/*
 * Binds the receiver-gifts bottom sheet layout to its view fields, and the layout has no bound
 * expressions. The public constructor walks the inflated view tree once through mapBindings into
 * an 8-slot array. The private constructor casts slots 3 to 7 into the parent class's toolbar,
 * button, text and image fields, and keeps slots 0 to 2 as private containers and a nested
 * RefreshRecyclerBinding. Because nothing is bound, the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public class DialogSheetBottomReceiverGiftsListBindingImpl extends DialogSheetBottomReceiverGiftsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, filling slots 3 to 7. Slots 0 to 2 come
        // from the binding tags on the root, the inner frame and the included recycler layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_tool_bar, 3);
        sViewsWithIds.put(R.id.rank_number_text_view, 4);
        sViewsWithIds.put(R.id.room_owner_avatar_cornered_image_view, 5);
        sViewsWithIds.put(R.id.nickname_text_view, 6);
        sViewsWithIds.put(R.id.give_to_gifts_button, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    private final RefreshRecyclerBinding mboundView2;

    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetBottomReceiverGiftsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the highest slot (7, the give-to-gifts button) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSheetBottomReceiverGiftsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked. The casts must follow the
        // parent constructor's parameter order, not slot order: slot 3 goes first as the toolbar,
        // and slot 7 comes second as the button.
        super(bindingComponent, root, 0
            , (AppToolBar) bindings[3]
            , (AppCompatButton) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find this view, which leaves the tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object _mboundView2 = bindings[2];
        // Slot 2 is the root of an included layout, and it gets its own binding through
        // RefreshRecyclerBinding.bind. If mapBindings did not find that view, the slot is null and
        // this field stays null.
        this.mboundView2 = (_mboundView2 != null) ? RefreshRecyclerBinding.bind((View) _mboundView2) : null;
        // Stores this binding on the root view, so a later bind or getBinding call on that root
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because there is only one thing to rebind.
                // requestRebind then schedules executeBindings.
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
        // The layout declares no variables, so nothing is stored and any id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, every id falls to default and returns false, so a field change
        // never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the entire rebind.
            // Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
