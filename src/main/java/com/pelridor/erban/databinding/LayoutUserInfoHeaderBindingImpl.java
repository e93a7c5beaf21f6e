/*
 * Builds the concrete binding for the user info header layout, whose several top-level views
 * arrive together as roots. The constructor maps eight slots from those roots and hands them to
 * the parent in its own argument order. It then clears the lookup tags on the four views found by
 * tag and tags each root with this binding. No variables exist, so the dirty flag only signals a
 * pending rebind.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class LayoutUserInfoHeaderBindingImpl extends LayoutUserInfoHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 7. Slots 0 to 3 (both containers, the group and the border image)
        // are matched by tag.
        sViewsWithIds.put(R.id.avatar_circle_image_view, 4);
        sViewsWithIds.put(R.id.head_wear_layout, 5);
        sViewsWithIds.put(R.id.cp_avatar_circle_image_view, 6);
        sViewsWithIds.put(R.id.cp_head_wear_layout, 7);
    }

    public LayoutUserInfoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots, 0 to 7; roots[0] becomes the binding's root view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private LayoutUserInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is not field order: for example, avatarCircleImage takes bindings[4],
        // avatarContainer bindings[0], cpAvatarContainer bindings[1] and decorGroup bindings[3].
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.minevo.mobile.feature.reusable.widget.HeadWearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.minevo.mobile.feature.reusable.widget.HeadWearLayout) bindings[5]
            );
        // Only slots 0 to 3, which mapBindings matched by tag, get their tag cleared.
        this.avatarContainer.setTag(null);
        this.cpAvatarContainer.setTag(null);
        this.decorGroup.setTag(null);
        this.avatarBorderImage.setTag(null);
        // Tags every root, not only roots[0], so a lookup from any of them finds this binding.
        setRootTag(roots);
        // Follows the field initializer, so mDirtyFlags drops from all ones to 1 before the rebind
        // is scheduled.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
