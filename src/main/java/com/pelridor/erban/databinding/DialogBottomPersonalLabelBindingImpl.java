/*
 * Connects the personal-label layout to its one Boolean variable. The constructor maps twelve
 * slots and keeps four container LinearLayouts. setIsCharm records the value and raises a dirty
 * bit. executeBindings reads that bit and switches six views between VISIBLE and GONE. The dirty
 * bits are shared state guarded by synchronizing on the binding: setters and invalidateAll write
 * them, and each pass consumes them once. The six views form two groups that flip opposite ways,
 * so only one group shows at a time.
 */
package com.pelridor.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class DialogBottomPersonalLabelBindingImpl extends DialogBottomPersonalLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 7 to 11; slots 1 to 6 are views with no id in this map, which mapBindings
     * places by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_label_title_text_view, 7);
        sViewsWithIds.put(R.id.labels_view, 8);
        sViewsWithIds.put(R.id.tv_interest, 9);
        sViewsWithIds.put(R.id.tv_features, 10);
        sViewsWithIds.put(R.id.tv_charm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout interestContainer;
    @NonNull
    private final android.widget.LinearLayout featuresContainer;
    @NonNull
    private final android.widget.LinearLayout titleContainer;

    public DialogBottomPersonalLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, six tagged views at 1 to 6, and five id views at 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogBottomPersonalLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4 and 2 become featureLabels, interestLabels and charmLabels; slot 8
        // (labels_view) becomes labelsFlow; slots 11, 10, 9 and 7 become charmText, featuresText,
        // interestText and titleText.
        super(bindingComponent, root, 0
                , (com.donkingliang.labels.LabelsView) bindings[6]
                , (com.donkingliang.labels.LabelsView) bindings[4]
                , (com.donkingliang.labels.LabelsView) bindings[2]
                , (com.zhy.view.flowlayout.TagFlowLayout) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the layout tags that were used to find the tagged views, now that the views are
        // held in fields.
        this.featureLabels.setTag(null);
        this.interestLabels.setTag(null);
        this.charmLabels.setTag(null);
        // Slots 0, 1, 3 and 5 are the LinearLayouts; three of them have their visibility set in
        // executeBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.interestContainer = (android.widget.LinearLayout) bindings[1];
        this.interestContainer.setTag(null);
        this.featuresContainer = (android.widget.LinearLayout) bindings[3];
        this.featuresContainer.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[5];
        this.titleContainer.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the initial visibility follows isCharm, which is still null and
        // so counts as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the 0x3 mask in executeBindings covers it, so every
                // bound view is refreshed.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is handled; the value is cast to Boolean, so a non-Boolean throws
        // ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setIsCharm((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCharm(@Nullable java.lang.Boolean IsCharm) {
        // The value is stored before the binding is marked dirty, so the next pass reads the new
        // value.
        this.mIsCharm = IsCharm;
        synchronized(this) {
            // ORs in 0x1 so a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass
        // marks a new pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both visibility values come from the same value even if
        // setIsCharm runs meanwhile.
        java.lang.Boolean isCharm = mIsCharm;
        int isCharmViewGONEViewVISIBLE = 0;
        int isCharmViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCharm = false;

        // When 0x1 or 0x2 is set, safeUnbox turns a null isCharm into false, and both visibility
        // values are derived from that one boolean.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCharm)
                    androidxDatabindingViewDataBindingSafeUnboxIsCharm = androidx.databinding.ViewDataBinding.safeUnbox(isCharm);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsCharm) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read isCharm ? View.GONE : View.VISIBLE
                    isCharmViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsCharm) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read isCharm ? View.VISIBLE : View.GONE
                    isCharmViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsCharm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when isCharm changed (0x1) or after invalidateAll (0x2); otherwise the views
        // keep their last state.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isCharm true makes featureLabels and titleContainer VISIBLE and the other
            // four GONE; false or null does the reverse.
            this.featureLabels.setVisibility(isCharmViewVISIBLEViewGONE);
            this.interestLabels.setVisibility(isCharmViewGONEViewVISIBLE);
            this.charmLabels.setVisibility(isCharmViewGONEViewVISIBLE);
            this.interestContainer.setVisibility(isCharmViewGONEViewVISIBLE);
            this.featuresContainer.setVisibility(isCharmViewGONEViewVISIBLE);
            this.titleContainer.setVisibility(isCharmViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCharm
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): !isCharm
        flag 3 (0x8L), flag 5 (0x20L): isCharm
    flag mapping end*/
}
