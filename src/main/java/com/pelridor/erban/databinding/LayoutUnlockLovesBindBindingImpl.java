/*
 * Builds the unlock loves bind binding from one root view. A static table pairs six view ids with
 * slots 1 to 6, and slot 0 holds the top ConstraintLayout. The constructor casts the slots into
 * the parent's fields, clears the top view's tag and records itself on the root. It then requests
 * a pass that only resets the dirty flag.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutUnlockLovesBindBindingImpl extends LayoutUnlockLovesBindBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Id-to-slot pairs; for example, R.id.dt_cancel maps to slot 6, which the constructor
		// passes first as dtCancel.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.iv_avatar, 1);
		sViewsWithIds.put(R.id.nickname_text_view, 2);
		sViewsWithIds.put(R.id.tv_info, 3);
		sViewsWithIds.put(R.id.tv_tips, 4);
		sViewsWithIds.put(R.id.dt_confirm, 5);
		sViewsWithIds.put(R.id.dt_cancel, 6);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public LayoutUnlockLovesBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 slots: index 0 for the top view and one per id in the table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private LayoutUnlockLovesBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// Slots 6 and 5 come first because the parent takes dtCancel before dtConfirm; slots 1 to
		// 4 then follow in order.
		super(bindingComponent, root, 0
			, (com.qualerix.androidx.widget.DrawableTextView) bindings[6]
			, (com.qualerix.androidx.widget.DrawableTextView) bindings[5]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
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
