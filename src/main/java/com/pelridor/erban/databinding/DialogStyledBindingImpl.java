/*
 * Binds the styled dialog layout to the title, dismiss, content and button views declared by its
 * parent class. The public constructor gathers six slots with mapBindings: the LinearLayout root
 * in slot 0 and the id-mapped views in slots 1 to 5. The private constructor passes those slots to
 * the parent in reverse slot order, clears the root tag and registers itself on the root. There
 * are no expressions, so the dirty-flag methods only set and clear one bit.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.view.StackLayout;

public class DialogStyledBindingImpl extends DialogStyledBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids do not match the field names. The overall frame id feeds overallFrame,
        // id_common_textview feeds titleTextView, and the two common_id containers feed
        // contentContainer and buttonContainer.
        sViewsWithIds.put(R.id.dialog_styled_overall_framelayout, 1);
        sViewsWithIds.put(R.id.id_common_textview, 2);
        sViewsWithIds.put(R.id.dismiss_image_view, 3);
        sViewsWithIds.put(R.id.common_id_content_container, 4);
        sViewsWithIds.put(R.id.common_id_button_container, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starting at -1L keeps hasPendingBindings true until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogStyledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the highest slot, 5 for the button container, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogStyledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 5, 4, 1, 3, 2 to match the parent's parameter order: buttons,
        // content, overall frame, dismiss icon, title.
        super(bindingComponent, root, 0
            , (StackLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is no longer needed after mapBindings, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which clears the initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one empty rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own dirty flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
