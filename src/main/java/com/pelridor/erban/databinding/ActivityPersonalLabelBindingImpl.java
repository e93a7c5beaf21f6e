/*
 * Binds the personal-label layout and drives view visibility from the isCharm variable.
 * setIsCharm, called directly or through setVariable with id 2, stores the value, raises dirty bit
 * 0x1 and requests a rebind; invalidateAll raises bit 0x2 instead. executeBindings snapshots and
 * clears the flags under the lock. If either bit was set, it unboxes isCharm and shows either the
 * charm group or the other group. Setters and the rebind share mDirtyFlags under
 * synchronized(this).
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityPersonalLabelBindingImpl extends ActivityPersonalLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views take slots 7 to 12. Slots 1 to 6 are left for views found by their
        // binding tags (the expression-bound LabelsViews and LinearLayouts), so mapBindings needs
        // 13 entries.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.user_label_title_text_view, 8);
        sViewsWithIds.put(R.id.labels_view, 9);
        sViewsWithIds.put(R.id.tv_interest, 10);
        sViewsWithIds.put(R.id.tv_features, 11);
        sViewsWithIds.put(R.id.tv_charm, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These LinearLayouts are not exposed, but their visibility follows isCharm.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView5;

    public ActivityPersonalLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in base-constructor order: labelsCharm 6, labelsFeatures 4, labelsInterest 2,
        // tagFlowLayout 9 (R.id.labels_view), toolbar 7, tvCharm 12, tvFeatures 11, tvInterest 10,
        // userLabelTitle 8 (R.id.user_label_title_text_view).
        super(bindingComponent, root, 0
            , (LabelsView) bindings[6]
            , (LabelsView) bindings[4]
            , (LabelsView) bindings[2]
            , (TagFlowLayout) bindings[9]
            , (AppToolBar) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // The tags on the expression-bound views are cleared once those views are mapped.
        this.labelsCharm.setTag(null);
        this.labelsFeatures.setTag(null);
        this.labelsInterest.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and bit 0x1 is kept for isCharm changes. Either bit
                // passes the 0x3 checks in executeBindings.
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
        // Only id 2 is recognized; any other id leaves the binding unchanged and returns false.
        // The cast throws ClassCastException for a non-Boolean argument.
        if (2 == variableId) {
            setIsCharm((Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsCharm(@Nullable Boolean IsCharm) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mIsCharm = IsCharm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks. The views change later, when the requested
        // rebind runs executeBindings.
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
        synchronized(this) {
            // Copying and clearing together means a set that arrives during this pass raises a
            // fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isCharm = mIsCharm;
        // charm views are shown only for isCharm, the other views only otherwise
        int charmVisibility = View.VISIBLE;
        int otherVisibility;

        // Both 0x1 and 0x2 lead here. For example, isCharm = TRUE gives isCharmBoolean true and
        // hiddenWhenCharm GONE, so charmVisibility stays VISIBLE and otherVisibility is GONE.
        // FALSE or null (safeUnbox yields false) gives charm GONE and the others VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isCharmBoolean = ViewDataBinding.safeUnbox(isCharm);
            if((dirtyFlags & 0x3L) != 0) {
                if(isCharmBoolean) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            int hiddenWhenCharm = isCharmBoolean ? View.GONE : View.VISIBLE;
            if (!isCharmBoolean) {
                charmVisibility = View.GONE;
            }
            // Round-trips through Integer and safeUnbox, so the result always equals
            // hiddenWhenCharm.
            otherVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(hiddenWhenCharm));
        }
        else {
            otherVisibility = View.VISIBLE;
        }
        // When neither bit is set, no view is touched, so the defaults chosen above are never
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // labelsCharm and mboundView5 form the charm group. labelsFeatures, labelsInterest,
            // mboundView1 and mboundView3 form the other group.
            this.labelsCharm.setVisibility(charmVisibility);
            this.labelsFeatures.setVisibility(otherVisibility);
            this.labelsInterest.setVisibility(otherVisibility);
            this.mboundView1.setVisibility(otherVisibility);
            this.mboundView3.setVisibility(otherVisibility);
            this.mboundView5.setVisibility(charmVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
