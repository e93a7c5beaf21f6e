/*
 * Concrete binding for the triple room widget layout, built from an array of top-level views. Two
 * slots are collected and cast to DrawableTextView and ImageView, and their tags are cleared. The
 * binding records itself on the roots and requests a first pass that only clears the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTripleRoomWidgetViewBindingImpl extends LayoutTripleRoomWidgetViewBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds = null;

	public LayoutTripleRoomWidgetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private LayoutTripleRoomWidgetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
		// root[0] is handed to the base class as the binding root; slot 0 feeds drawableTextView
		// and slot 1 feeds imageView.
		super(bindingComponent, root[0], 0
			, (com.qualerix.androidx.widget.DrawableTextView) bindings[0]
			, (android.widget.ImageView) bindings[1]
			);
		this.drawableTextView.setTag(null);
		this.imageView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The field starts at all ones and becomes 1 here, still nonzero, so
				// hasPendingBindings reports true until executeBindings runs.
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
