/*
 * Locates the views of item_seven_video_view and tracks whether a rebind is pending, using a
 * single dirty bit. The public constructor maps the inflated roots into eight binding slots. The
 * private constructor casts each slot to its view type, hands the views to the superclass, clears
 * their tags and requests a first rebind. invalidateAll sets the bit, executeBindings clears it
 * and hasPendingBindings reports it; no variable or observed field changes any view.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ItemSevenVideoViewBindingImpl extends ItemSevenVideoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_micro_position is found by its id rather than by a tag and goes into slot 7, the last
        // of the eight slots.
        sViewsWithIds.put(R.id.iv_micro_position, 7);
    }

    public ItemSevenVideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 8 sizes the bindings array so that it covers slots 0 to 7.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ItemSevenVideoViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are read in superclass parameter order, not slot order: slot 5 becomes
        // leftTopImage, 7 microPositionImage, 4 avatarImage, 1 profileImage, 3 seatContainer, 6
        // microUserInfo, 2 nameText and 0 rootView.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.minevo.mobile.room.avroom.widget.MicroUserInfoView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[0]
            );
        // Tags are cleared only on views located by tag. microPositionImage, found by id, is left
        // untouched.
        this.leftTopImage.setTag(null);
        this.avatarImage.setTag(null);
        this.profileImage.setTag(null);
        this.seatContainer.setTag(null);
        this.microUserInfo.setTag(null);
        this.nameText.setTag(null);
        this.rootView.setTag(null);
        setRootTag(roots);
        // The dirty-flag field initializer runs before this body. invalidateAll therefore replaces
        // the all-ones start value with 0x1 and schedules the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding step, so afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
