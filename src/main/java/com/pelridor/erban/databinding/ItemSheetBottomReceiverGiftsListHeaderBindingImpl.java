/*
 * Builds the header from three included copies of the header-child layout and keeps their bindings
 * in step with the parent. The include table puts the copies in slots 1 to 3, under the
 * LinearLayoutCompat root in slot 0. The constructor registers each child as contained, then
 * invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to all three children. Four dirty bits are kept: 0x1, 0x2 and 0x4, one per
 * child, are set by onFieldChange when a child reports a change, and 0x8 marks a full
 * invalidation.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSheetBottomReceiverGiftsListHeaderBindingImpl extends ItemSheetBottomReceiverGiftsListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root plus the three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // All three includes sit under slot 0 and use the same child layout; the index array
        // places them in slots 1, 2 and 3.
        sIncludes.setIncludes(0,
            new String[] {"item_sheet_bottom_receiver_gifts_list_header_child", "item_sheet_bottom_receiver_gifts_list_header_child", "item_sheet_bottom_receiver_gifts_list_header_child"},
            new int[] {1, 2, 3},
            new int[] {com.minevo.mobile.R.layout.item_sheet_bottom_receiver_gifts_list_header_child,
                com.minevo.mobile.R.layout.item_sheet_bottom_receiver_gifts_list_header_child,
                com.minevo.mobile.R.layout.item_sheet_bottom_receiver_gifts_list_header_child});
        // No plain view needs an id lookup, because every child view is reached through an
        // included binding.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ItemSheetBottomReceiverGiftsListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSheetBottomReceiverGiftsListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observed field per child. Slot 1 becomes top1Child,
        // slot 2 top2Child and slot 3 top3Child, passed in the superclass order top2, top1, top3.
        super(bindingComponent, root, 3
            , (com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding) bindings[2]
            , (com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding) bindings[1]
            , (com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Marking each child as contained links it to this binding, so a rebind the child requests
        // goes through the header.
        setContainedBinding(this.top2Child);
        setContainedBinding(this.top1Child);
        setContainedBinding(this.top3Child);
        setRootTag(root);
        // Called after the children are linked, so their invalidation runs through this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation, kept separate from the three per-child bits.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated as well, so its views are rebound along with the header's.
        top1Child.invalidateAll();
        top2Child.invalidateAll();
        top3Child.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The header counts as pending if its own bits are set or if any child has pending
        // bindings; the checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top1Child.hasPendingBindings()) {
            return true;
        }
        if (top2Child.hasPendingBindings()) {
            return true;
        }
        if (top3Child.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each child so that they observe the same lifecycle as the header.
        super.setLifecycleOwner(lifecycleOwner);
        this.top1Child.setLifecycleOwner(lifecycleOwner);
        this.top2Child.setLifecycleOwner(lifecycleOwner);
        this.top3Child.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map 0 to top1Child, 1 to top3Child and 2 to top2Child, which differs
        // from their slot order. Changing the ids means updating both this switch and the flag
        // bits.
        switch (localFieldId) {
            case 0 :
                return onChangeTop1ItemSheetBottomReceiverGiftsListHeaderChild((com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding) object, fieldId);
            case 1 :
                return onChangeTop3ItemSheetBottomReceiverGiftsListHeaderChild((com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding) object, fieldId);
            case 2 :
                return onChangeTop2ItemSheetBottomReceiverGiftsListHeaderChild((com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the child binding changed
    private boolean onChangeTop1ItemSheetBottomReceiverGiftsListHeaderChild(com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding TopItemSheetBottomReceiverGiftsListHeaderChild, int fieldId) {
        // Only field id 0 is acted on. For example, a change on top1Child with id 0 ORs 0x1 into
        // the flags and returns true, which tells the library a rebind is needed; any other id
        // returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTop3ItemSheetBottomReceiverGiftsListHeaderChild(com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding TopItemSheetBottomReceiverGiftsListHeaderChild, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // top3Child owns bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTop2ItemSheetBottomReceiverGiftsListHeaderChild(com.pelridor.erban.databinding.ItemSheetBottomReceiverGiftsListHeaderChildBinding TopItemSheetBottomReceiverGiftsListHeaderChild, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // top2Child owns bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported during their pass marks
        // the header dirty again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings inside the header's pass, in the
        // order top1, top2, top3.
        executeBindingsOn(top1Child);
        executeBindingsOn(top2Child);
        executeBindingsOn(top3Child);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top1Child
        flag 1 (0x2L): top3Child
        flag 2 (0x4L): top2Child
        flag 3 (0x8L): null
    flag mapping end*/
}
