/*
 * Binds the dress-up option layout, whose top level is an array of views rather than a single
 * root. There is no id map, so all five views are located by tag. After mapping, each view's tag
 * is cleared and the binding is marked dirty; no variables or observable fields are bound.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;

public class ViewUserDressUpOptionBindingImpl extends ViewUserDressUpOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsArray;

    static {
        includedLayouts = null;
        // A null id map means none of the five slots is looked up by id.
        viewIdsArray = null;
    }

    private long pendingBindFlags;

    @SuppressWarnings("all")
    public ViewUserDressUpOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 5 slots, one for each view field passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsArray));
    }

    private ViewUserDressUpOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root, @NonNull Object[] bindings) {
        // root[0] becomes the binding's root. Slot 0 is the plain text view, the guideline sits in
        // slot 4, and arguments follow the superclass order.
        super(bindingComponent, root[0], 0
                , (AppCompatButton) bindings[2]
                , (DrawableTextView) bindings[1]
                , (Guideline) bindings[4]
                , (AppCompatTextView) bindings[0]
                , (DrawableTextView) bindings[3]
        );
        // -1 sets every bit until invalidateAll replaces it with 1.
        this.pendingBindFlags = -1L;
        // Every view here was found by its tag, so all five tags are cleared.
        this.button.setTag((Object) null);
        this.drawableTextView.setTag((Object) null);
        this.guideline.setTag((Object) null);
        this.textView.setTag((Object) null);
        this.secondaryDrawableTextView.setTag((Object) null);
        // Passes the whole root array rather than only root[0].
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions are evaluated; this only resets the flag that hasPendingBindings reads.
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
     * Returns true for any id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
