/*
 * Binds the private-chat layout by mapping its root and five id'd views into a six-slot array and
 * handing them to the parent's fields. The constructor tags the root and calls invalidateAll to
 * schedule a rebind. Because there are no variables, executeBindings only clears the dirty flag
 * that hasPendingBindings checks.
 */
package com.pelridor.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public class FragmentPrivateChatBindingImpl extends FragmentPrivateChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1 and the spacer takes slot 5 in layout order, with slot 0 left for
        // the root; that makes six slots.
        sViewsWithIds.put(R.id.tv_list_data_title, 1);
        sViewsWithIds.put(R.id.iv_private_chat_back, 2);
        sViewsWithIds.put(R.id.tv_close, 3);
        sViewsWithIds.put(R.id.fl_room_msg_container, 4);
        sViewsWithIds.put(R.id.v_replace_nav, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentPrivateChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPrivateChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is filled from slot 0, the root, so no separate rootView field is kept; the
        // flRoomMsgContainer argument, for example, is read from slot 4.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4], (AppCompatImageView) bindings[2], (LinearLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[5]);
        // Clears the mapping tag on the root, and setRootTag then records this binding on it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
