/*
 * Binds the special-medal info dialog layout to the five view fields declared by its parent class.
 * The public constructor collects six slots with mapBindings: the ScrollView root in slot 0 and
 * the id-mapped views in slots 1 to 5. The private constructor reorders those slots into the
 * parent's parameter order, then tags the root and schedules a rebind. There are no expressions,
 * so executeBindings only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;

public class DialogSpecialMedalInfoBindingImpl extends DialogSpecialMedalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        // The medal image's view id is dialog_medal_info_medal_image_view, yet it reaches the
        // medalImageView field through slot 2.
        sViewsWithIds.put(R.id.dialog_medal_info_medal_image_view, 2);
        sViewsWithIds.put(R.id.nickname_text_view, 3);
        sViewsWithIds.put(R.id.description_text_view, 4);
        sViewsWithIds.put(R.id.overdue_date_text_view, 5);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * -1L sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogSpecialMedalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the highest slot, 5 for the overdue date, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSpecialMedalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 4, 2, 3, 5, 1 to match the parent's parameters:
        // description, medal image, nickname, overdue date, then the inner layout.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (SVGALifecycleImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root is a ScrollView wrapping rootLayout, and its binding tag is cleared once it has
        // been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the initial rebind, which clears the all-bits-set starting flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit covers the single, empty rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no tracked fields, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
