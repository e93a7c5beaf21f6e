/*
 * Resolves the info layout's six views into the binding's fields and keeps a single dirty flag for
 * ViewDataBinding. The constructor maps the tree once, casts every slot to its field type, clears
 * and re-tags the root, and then calls invalidateAll to schedule a rebind. executeBindings only
 * resets the flag and writes nothing to any view, so hasPendingBindings turns false after the
 * first pass.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.MarqueeView;

public class ItemOnlineUsersVipRideInfoBindingImpl extends ItemOnlineUsersVipRideInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to bindings slots with 0 kept for the root; car_image_view maps to 2 and becomes
        // carImageView, and iv_voice maps to 4 and becomes voiceImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_root_container, 1);
        sViewsWithIds.put(R.id.car_image_view, 2);
        sViewsWithIds.put(R.id.avatar_image_view, 3);
        sViewsWithIds.put(R.id.iv_voice, 4);
        sViewsWithIds.put(R.id.nickname_vip_exclusive_text_view, 5);
    }

    public ItemOnlineUsersVipRideInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root plus five mapped ids; every new id needs its own slot below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOnlineUsersVipRideInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (MarqueeView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // rootLayout is slot 0, the root itself; its tag is cleared after mapping so that
        // setRootTag can mark it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; the field starts with every bit set, so the binding
                // counts as pending before this first call.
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
        return false;
    }

    /**
     * Clearing under the same lock as hasPendingBindings keeps a reader from seeing a
     * half-finished reset.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
