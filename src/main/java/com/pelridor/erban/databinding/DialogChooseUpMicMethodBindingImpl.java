/*
 * Binds the two-option dialog layout so that tapping either option container calls back into an
 * UpMicDialog. The constructor maps the inflated views, wraps this binding in two
 * IndexedClickListener instances with indices 1 and 2, and marks the binding dirty. The first
 * executeBindings pass then attaches those listeners. A click comes back through
 * _internalCallbackOnClick, which reads the parent dialog at that moment, so setParentDialog can
 * run before or after the listeners are attached.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.dialog.upmic.UpMicDialog;

public class DialogChooseUpMicMethodBindingImpl extends DialogChooseUpMicMethodBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two views with no binding expression to slots 3 and 4; mapBindings finds
     * slots 0 to 2 without this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    /**
     * Bit 1 records a new parent dialog and bit 2 asks for the click listeners to be attached.
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value with
     * 2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.content_text_view, 3);
        sViewsWithIds.put(R.id.dismiss_image_view, 4);
    }

    public DialogChooseUpMicMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Dispatches clicks by the index given to each IndexedClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Any index other than 1 or 2 is ignored, and a click that arrives while no parent dialog
        // is set does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                UpMicDialog parentDialog = this.mParentDialog;
                if (parentDialog != null) {
                    parentDialog.chooseSecondMethod();
                }
            }
        } else {
            UpMicDialog parentDialog = this.mParentDialog;
            if (parentDialog != null) {
                parentDialog.chooseFirstMethod();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // a fresh bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 attaches the listeners. A new parent dialog (bit 1) needs no view update
        // because the click callback reads mParentDialog when it runs.
        if ((dirtyFlags & 2L) != 0L) {
            secondOptionContainer.setOnClickListener(secondClickListener);
            firstOptionContainer.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so bit 1 alone after setParentDialog reports true
            // even though executeBindings has nothing to redo for it.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so afterwards only the listener bit is pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // there is no change to react to.
        return false;
    }

    @Override
    public void setParentDialog(UpMicDialog parentDialog) {
        this.mParentDialog = parentDialog;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 5 is the same variable id that setVariable accepts, so observers of that property
        // hear about the new dialog.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Returns false for every other id, so callers can tell that the variable does not belong
        // to this layout.
        if (5 == variableId) {
            setParentDialog((UpMicDialog) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DialogChooseUpMicMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is in slot 0, the two FrameLayouts are in slots 1 and 2, and the views from
        // sViewsWithIds are in slots 3 and 4. The argument order must match the base constructor's
        // parameters.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4],
                (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        secondOptionContainer.setTag(null);
        firstOptionContainer.setTag(null);
        setRootTag(root);
        // The listeners are built after the views are set up and before invalidateAll, so the pass
        // it schedules has non-null listeners to attach.
        firstClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }
}
