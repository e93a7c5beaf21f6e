/*
 * Turns the view tree of a LinearLayoutCompat-rooted layout into a DialogLuckyGiftDesBinding. The
 * container id maps to slot 1 and btn_confirm to slot 2, and the private constructor passes them
 * to the superclass in the order button, container. mDirtyFlags is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.minevo.mobile.R;

public class DialogLuckyGiftDesBindingImpl extends DialogLuckyGiftDesBinding {

	private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
    	sViewsWithIds = new SparseIntArray();
    	sViewsWithIds.put(R.id.container, 1);
    	sViewsWithIds.put(R.id.btn_confirm, 2);
    }

	private final LinearLayoutCompat rootView;
    /**
     * The int literal -1 widens to a long with all bits set, so the flag reads as pending until
     * the first execution.
     */
    private long mDirtyFlags = -1;

	public DialogLuckyGiftDesBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogLuckyGiftDesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (AppCompatButton) bindings[2]
            , (FrameLayout) bindings[1]
            );
		
        this.rootView = (LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        // Schedules the first rebind through requestRebind after the root is tagged.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

	@Override
	protected boolean onFieldChange(int id, Object obj, int bindingState) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        // Accepts any variable id and discards the value.
        return true;
    }
}
