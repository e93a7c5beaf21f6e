/*
 * Maps the header child layout's root and five id-tagged views into a six-slot array and hands
 * slots 1 to 5 to the base class as view fields. No variables or observed data exist, so a bind
 * pass only clears the dirty flag. The header binding includes this layout three times and
 * invalidates and executes each copy during its own pass.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemSheetBottomReceiverGiftsListHeaderChildBindingImpl extends ItemSheetBottomReceiverGiftsListHeaderChildBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5 must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.badge_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.gift_icon_image, 4);
        sViewsWithIds.put(R.id.count_text, 5);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public ItemSheetBottomReceiverGiftsListHeaderChildBindingImpl(DataBindingComponent component, View view) {
        // 6 is the root plus five ids; an added id needs a larger count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemSheetBottomReceiverGiftsListHeaderChildBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Parameter order matches slot order here; a view of another type under an id throws
        // ClassCastException.
        super(component, view, 0, (AppCompatImageView) objects[1], (AppCompatImageView) objects[2],
                (AppCompatTextView) objects[3], (AppCompatImageView) objects[4], (AppCompatTextView) objects[5]);
        ((View) objects[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
