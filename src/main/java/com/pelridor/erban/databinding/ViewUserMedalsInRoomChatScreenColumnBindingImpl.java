/*
 * Builds the concrete binding for the medals column, a layout with more than one root view, so the
 * constructors take an array of roots. It maps ten views and hands them to the base class with
 * roots[0] as the root. It then clears the binding tags, attaches itself to the roots and
 * schedules a rebind. With no variables to apply, executeBindings only resets the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class ViewUserMedalsInRoomChatScreenColumnBindingImpl extends ViewUserMedalsInRoomChatScreenColumnBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Only slots 6 to 9 are found by id. Slots 0 to 5 come from binding tags on the views
        // themselves, which is why exactly those six views have their tags cleared below. The
        // array size of 10 covers both groups.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.guard_loves_content_text_view, 6);
        viewsWithIds.put(R.id.loves_info_text_view, 7);
        viewsWithIds.put(R.id.guardian_star_image_view, 8);
        viewsWithIds.put(R.id.charm_star_image_view, 9);
    }

    public ViewUserMedalsInRoomChatScreenColumnBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, includes, viewsWithIds));
    }
    private ViewUserMedalsInRoomChatScreenColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: charmStarImage gets slot 9
        // and guardLayout gets slot 0.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.minevo.mobile.view.LevelView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.minevo.mobile.view.UserWornMedalsColumnView) bindings[5]
            , (com.minevo.mobile.ui.VipLevelMedalView) bindings[4]
            );
        // Clearing the tags after mapping removes the markers used to find slots 0 to 5.
        // setRootTag then records this binding on each root view.
        this.guardLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.levelView.setTag(null);
        this.lovesLayout.setTag(null);
        this.wornMedalsView.setTag(null);
        this.vipMedalView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
