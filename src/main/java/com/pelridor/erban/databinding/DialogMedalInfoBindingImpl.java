/*
 * Maps the view tree of a ScrollView-rooted layout to the twelve fields of DialogMedalInfoBinding.
 * mapBindings fills a thirteen-slot array using the ids in sViewsWithIds. The private constructor
 * casts each slot to its field's type, passes them to the superclass and keeps slot 0 as rootView.
 * Apart from the views, mDirtyFlags is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;

public class DialogMedalInfoBindingImpl extends DialogMedalInfoBinding {

	private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
    	sViewsWithIds = new SparseIntArray();
    	// Slots 1 to 12 follow the id order listed here, and slot 0 is the ScrollView root.
    	sViewsWithIds.put(R.id.root_layout, 1);
    	sViewsWithIds.put(R.id.dialog_medal_info_medal_image_view, 2);
    	sViewsWithIds.put(R.id.nick_name_text_view, 3);
    	sViewsWithIds.put(R.id.description_text_view, 4);
    	sViewsWithIds.put(R.id.tv_time, 5);
    	sViewsWithIds.put(R.id.ll_level, 6);
    	sViewsWithIds.put(R.id.ll_level1, 7);
    	sViewsWithIds.put(R.id.iv_level1, 8);
    	sViewsWithIds.put(R.id.ll_level2, 9);
    	sViewsWithIds.put(R.id.iv_level2, 10);
    	sViewsWithIds.put(R.id.ll_level3, 11);
    	sViewsWithIds.put(R.id.iv_level3, 12);
    }

	private final ScrollView rootView;
    private long mDirtyFlags = -1;

	public DialogMedalInfoBindingImpl(DataBindingComponent component, @NonNull View root) {
        // There are thirteen slots: the root plus the twelve ids above.
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogMedalInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The slots go up in field order, not slot order: slot 4 (the description text) comes
        // first, slot 2 (the medal image) second, and rootLayout comes from slot 1 near the end.
        super(component, root, 0
            , (AppCompatTextView) bindings[4]
            , (SVGALifecycleImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
		
        this.rootView = (ScrollView) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on the root view.
        this.rootView.setTag(null);

        setRootTag(root);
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
            // Any non-zero value, including the initial -1, means a rebind is still owed.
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

        return true;
    }
}
