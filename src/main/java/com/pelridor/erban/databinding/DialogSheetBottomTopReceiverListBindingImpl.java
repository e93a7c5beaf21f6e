/*
 * Binds the top-receiver-list sheet layout to the two text fields held by its parent class. The
 * public constructor collects views into a 5-slot array with mapBindings, and the private
 * constructor casts those slots into fields and tags the root. The layout holds no expressions, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogSheetBottomTopReceiverListBindingImpl extends DialogSheetBottomTopReceiverListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the title slot 3 and the progress text slot 4. Slots 0 to 2 are filled from
        // binding tags.
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.current_progress_text_view, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;
    @Nullable
    private final RefreshRecyclerBinding mboundView2;

    /**
     * Starting at -1L sets every bit, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetBottomTopReceiverListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSheetBottomTopReceiverListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed before slot 3 because the parent constructor takes the progress view
        // first and the title view second.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        // Clearing the tag frees it once mapBindings has located this container.
        this.mboundView1.setTag(null);
        Object _mboundView2 = bindings[2];
        // Slot 2 holds the root of the included recycler layout. When that view is absent the
        // field stays null, so callers must check it before use.
        this.mboundView2 = (_mboundView2 != null) ? RefreshRecyclerBinding.bind((View) _mboundView2) : null;
        // Registering the binding on the root lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit, and requestRebind schedules executeBindings to clear it.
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
        // There are no layout variables, so any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
