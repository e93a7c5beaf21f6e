/*
 * Concrete binding for item_daily_check_in_list that finds its five views once and runs no binding
 * expressions. mapBindings fills an array with the root in slot 0 and the four ids of
 * sViewsWithIds in slots 1 to 4. The private constructor passes the slots to the parent in its
 * field order. A dirty flag under this object's lock records whether a binding pass is due, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public class ItemDailyCheckInListBindingImpl extends ItemDailyCheckInListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sIncludes =  null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.check_in_completed_image_view, 3);
        // Array size 5 in the constructor equals these four slots plus slot 0 for the root; a new
        // id needs a new slot, a larger size and a matching cast.
        sViewsWithIds.put(R.id.subtitle_text_view, 4);
    }

    public ItemDailyCheckInListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private ItemDailyCheckInListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from parameter order: slot 3, the completed-check-in image, is passed
        // first and slot 1, the title, last.
        super(component, view, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[0]
                , (DrawableTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                );
        this.mDirtyFlags = -1L;
        // The super call has already set rootLayout from slot 0, so the field is non-null when its
        // tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves mDirtyFlags at 1 in place of the -1 above, so a binding pass is pending once
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll ran after the last executeBindings; the read
            // takes the same lock as those writers.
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
        // Returns false for every change because no observable fields exist; the local field count
        // passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since the layout has no expressions to apply to its views.
            mDirtyFlags = 0;
        }
    }
}
