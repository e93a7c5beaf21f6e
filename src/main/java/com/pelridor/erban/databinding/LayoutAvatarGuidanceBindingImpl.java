/*
 * Concrete binding for layout_avatar_guidance with a single RelativeLayout root. mapBindings fills
 * five slots, the root in slot 0 and the four id-mapped views in slots 1 to 4, and the constructor
 * casts them into the parent's fields, clears the root's lookup tag and records itself on the
 * root. No variables exist, so setVariable stores nothing and executeBindings only clears
 * dirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class LayoutAvatarGuidanceBindingImpl extends LayoutAvatarGuidanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar_normal, 1);
        sViewsWithIds.put(R.id.iv_avatar_change, 2);
        sViewsWithIds.put(R.id.iv_avatar_upper, 3);
        sViewsWithIds.put(R.id.dt_upper_avatar, 4);
    }

    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public LayoutAvatarGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutAvatarGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, dt_upper_avatar, comes first because the parent lists dtUpperAvatar first; slots
        // 2, 1 and 3 then fill ivAvatarChange, ivAvatarNormal and ivAvatarUpper.
        super(bindingComponent, root, 0, (com.qualerix.androidx.widget.DrawableTextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that guards the writes in invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and the result is true for any id, since the layout has no variables
        // to accept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
