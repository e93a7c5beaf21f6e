/*
 * Builds the ItemExploreRoom binding from an inflated root by collecting the layout's views into a
 * slot array and casting each slot into its matching field. The static table maps six view ids to
 * slots 1 to 6, and slot 0 holds the root ConstraintLayout. No variables or observable fields are
 * bound, so the only binding state is the dirty flag. The constructor raises that flag and
 * schedules a rebind, and executeBindings only clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public class ItemExploreRoomBindingImpl extends ItemExploreRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads these slot numbers by index. Changing a slot here without
        // changing its cast would put the wrong view in a field or throw a ClassCastException.
        sViewsWithIds.put(R.id.avatar_cornered_image_view, 1);
        sViewsWithIds.put(R.id.gender_nick_container, 2);
        sViewsWithIds.put(R.id.tv_age_bg, 3);
        sViewsWithIds.put(R.id.nick_text_view, 4);
        sViewsWithIds.put(R.id.tips_text_view, 5);
        sViewsWithIds.put(R.id.hi_svga_image_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemExploreRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExploreRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.minevo.mobile.feature.widget.UserGenderView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the root view, so its layout tag is cleared, and setRootTag then ties this
        // binding to that view so it can be found from it again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer runs after super returns and before this line.
        // invalidateAll therefore replaces it with 0x1 and requests a rebind.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views here. Clearing the flag is what makes
            // hasPendingBindings report false: for example, the 0x1 left by the constructor
            // becomes 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
