/*
 * Builds the room-level binding from a layout with a top-level view array. mapBindings fills 5
 * slots: slots 0 to 2 are found by tag and slots 3 and 4 through the id map. Slot 1 is a
 * LinearLayoutCompat kept privately and not exposed as a field. The tag-located views are cleared
 * and the binding is flagged dirty; nothing is bound from variables.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.minevo.mobile.R;

public class ViewWrapperRoomLevelBindingImpl extends ViewWrapperRoomLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsArray;

    static {
        includedLayouts = null;
        viewIdsArray = new SparseIntArray();
        // Only slots 3 and 4 are found by id. Their views keep their tags.
        viewIdsArray.put(R.id.level_diff_tips_text_view, 3);
        viewIdsArray.put(R.id.level_progress_bar, 4);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long pendingBindFlags;

    @SuppressWarnings("all")
    public ViewWrapperRoomLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 5 slots: three tag-located and two from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsArray));
    }

    private ViewWrapperRoomLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root, @NonNull Object[] bindings) {
        // root[0] is the binding root. Slot 1 is skipped here because it is not a superclass
        // field; the constructor reads it below.
        super(bindingComponent, root[0], 0
                , (AppCompatTextView) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (LinearProgressIndicator) bindings[4]
                , (AppCompatImageView) bindings[2]
        );
        // -1 sets every bit until invalidateAll sets the flag to 1.
        this.pendingBindFlags = -1L;
        this.levelValueTextView.setTag((Object) null);
        // Must be read from the same bindings array before its tag is cleared, since a final field
        // must be assigned in the constructor.
        this.rootLayout = (LinearLayoutCompat) bindings[1];
        this.rootLayout.setTag((Object) null);
        // Clearing slots 0, 1 and 2 covers every tag-located view. Slots 3 and 4 keep their tags.
        this.levelBadgeImage.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is nothing to evaluate; this only resets the pending flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.pendingBindFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingBindFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.pendingBindFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
