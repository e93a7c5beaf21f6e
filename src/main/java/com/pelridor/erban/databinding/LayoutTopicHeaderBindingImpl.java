/*
 * Builds the topic header binding from one root view. A static table pairs twelve view ids with
 * slots 1 to 12, and slot 0 holds the top ConstraintLayout. The constructor casts every slot into
 * the parent's fields before requesting a first pass. That pass only resets the dirty flag, since
 * nothing here supplies values to the views.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class LayoutTopicHeaderBindingImpl extends LayoutTopicHeaderBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Each entry maps an id to a slot; for example, R.id.seekBar goes to slot 12, which the
		// constructor casts to VoteView for the seekBar field.
		sViewsWithIds.put(R.id.iv_blur_avatar, 1);
		sViewsWithIds.put(R.id.iv_avatar, 2);
		sViewsWithIds.put(R.id.tv_topic, 3);
		sViewsWithIds.put(R.id.tv_topic_count, 4);
		sViewsWithIds.put(R.id.tv_topic_content, 5);
		sViewsWithIds.put(R.id.cl_vote_content, 6);
		sViewsWithIds.put(R.id.tv_left, 7);
		sViewsWithIds.put(R.id.iv_pk, 8);
		sViewsWithIds.put(R.id.tv_right, 9);
		sViewsWithIds.put(R.id.vbv_left_view, 10);
		sViewsWithIds.put(R.id.vbv_right_view, 11);
		sViewsWithIds.put(R.id.seekBar, 12);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public LayoutTopicHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 slots: index 0 for the top view plus the twelve ids in the table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private LayoutTopicHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// Arguments follow the parent constructor, not slot order: slot 6 comes first as
		// clVoteContent, then slots 2 and 1 for ivAvatar and ivBlurAvatar.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[8]
			, (com.minevo.mobile.feature.dynamic.widget.VoteView) bindings[12]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (com.minevo.mobile.feature.dynamic.widget.VoteBtnView) bindings[10]
			, (com.minevo.mobile.feature.dynamic.widget.VoteBtnView) bindings[11]
			);
		// Slot 0 stays in this private field; none of the parent's fields receives it.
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
