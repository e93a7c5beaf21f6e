/*
 * Concrete binding for a layout with several root views: it maps ten slots across all roots, uses
 * root[0] as the binding root, and hands eight views to the parent. Slots 0 and 1, a plain View
 * and a DrawableTextView, are kept in private fields. Slots 2 to 4 are tagged views, and slots 5
 * to 9 are found by id. After clearing the tags and registering the binding on each root, the
 * constructor calls invalidateAll; executeBindings then only clears mDirtyFlags.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.MainRedPointTab;
import com.minevo.mobile.feature.widget.MainTab;

public class MainTabLayoutBindingImpl extends MainTabLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-based slots 5 to 9; slots 0 to 4 come from binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Slots 0 and 1 have no parent field, so they are held here after their tags are cleared.
     */
    private final DrawableTextView mboundView1;
    private final View mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.main_across_tab, 5);
        sViewsWithIds.put(R.id.main_home_tab, 6);
        sViewsWithIds.put(R.id.dynamic_home_tab, 7);
        sViewsWithIds.put(R.id.main_msg_tab, 8);
        sViewsWithIds.put(R.id.main_me_tab, 9);
    }

    /**
     * Takes an array because the layout has more than one root view. root[0] becomes the
     * binding's root.
     */
    public MainTabLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] root) {
        // Ten slots: indices 0 to 4 come from tags and 5 to 9 from the id table.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainTabLayoutBindingImpl(DataBindingComponent dataBindingComponent, View[] root, Object[] bindings) {
        // Slot 7, registered under R.id.dynamic_home_tab, is cast to Space and passed as spacer.
        // The casts follow the parent's parameter order rather than slot order; for example, slot
        // 9 comes before slot 8.
        super(dataBindingComponent, root[0], 0, (Space) bindings[7], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[3], (MainTab) bindings[5], (MainTab) bindings[6], (MainTab) bindings[9], (MainRedPointTab) bindings[8]);
        // -1 sets every dirty bit until invalidateAll replaces it with 1.
        this.mDirtyFlags = -1L;
        ((MainTabLayoutBinding) this).homeIcon.setTag(null);
        ((MainTabLayoutBinding) this).msgIcon.setTag(null);
        ((MainTabLayoutBinding) this).tabContainer.setTag(null);
        // Slot 0 is a plain View located by its tag.
        View view = (View) bindings[0];
        this.mboundView0 = view;
        view.setTag(null);
        DrawableTextView drawableTextView = (DrawableTextView) bindings[1];
        this.mboundView1 = drawableTextView;
        drawableTextView.setTag(null);
        // Tags every root in the array, not only root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit; there are no variables to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no rebind is ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags only; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and discards the value.
        return true;
    }
}
