/*
 * Binds the filter bottom-sheet layout to its view fields. The public constructor walks the
 * inflated tree once with mapBindings, which fills a twelve-slot array: slot 0 holds the root and
 * slots 1 to 11 hold the views whose ids appear in the table below. The private constructor then
 * hands those slots to the superclass. A single dirty bit tracks whether a rebind is pending, and
 * with no variables or observable fields, executeBindings only clears it.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.indexbar.IndexBar;

public class DialogSheetBottomFilterOptionalBindingImpl extends DialogSheetBottomFilterOptionalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. For example, R.id.indexBar goes
     * to 10, which is why bindings[10] is cast to IndexBar below; a wrong pairing would throw
     * ClassCastException on construction.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_country_area, 1);
        sViewsWithIds.put(R.id.tv_country_area_hint, 2);
        sViewsWithIds.put(R.id.title_container, 3);
        sViewsWithIds.put(R.id.reset_button, 4);
        sViewsWithIds.put(R.id.gender_filter_column_container, 5);
        sViewsWithIds.put(R.id.recommend_text_view, 6);
        sViewsWithIds.put(R.id.sex_radio_group, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.indexBar, 10);
        sViewsWithIds.put(R.id.balloon_selected_first_letter_text_view, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetBottomFilterOptionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogSheetBottomFilterOptionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not table order, so bindings[11]
        // comes first; reordering one side without the other casts the wrong view.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[11]
                , (ConstraintLayout) bindings[5]
                , (IndexBar) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (RecyclerView) bindings[9]
                , (AppCompatTextView) bindings[4]
                , (RadioGroup) bindings[7]
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings before setRootTag stores this
        // binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set while storing nothing, as this class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
