/*
 * Concrete binding for the dynamic publish layout. mapBindings gathers ten views: the root
 * LinearLayout at slot 0, and nine id-mapped views at slots 1 to 9 as listed in sViewsWithIds.
 * Each slot is cast and passed to the parent constructor in parameter order. The binding holds no
 * data, so its rebind cycle only sets and clears a dirty flag.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.library_ninephoto.photopicker.widget.BGASortableNinePhotoLayout;
import com.minevo.mobile.R;

public class ActivityDynamicPublishBindingImpl extends ActivityDynamicPublishBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id its slot. For example, R.id.snpl_moment_add_photos maps to 8, and bindings[8]
     * becomes sncPhotos.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.dt_publish, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.ll_topic, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.tv_topic, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.snpl_moment_add_photos, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityDynamicPublishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is root slot 0 plus the nine mapped ids, so it exceeds the highest index,
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast only to View, matching the divider field's type.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (DrawableTextView) bindings[2]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[9]
            , (BGASortableNinePhotoLayout) bindings[8]
            , (AppToolBar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag means a rebind is pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts any id with no effect, since this binding has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
