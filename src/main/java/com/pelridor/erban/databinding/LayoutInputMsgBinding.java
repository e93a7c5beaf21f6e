/*
 * Holds the three views of the message input layout (a check box, an edit field and a send image)
 * and offers static factories that either inflate the layout or wrap a view already inflated. Each
 * factory without a component argument supplies DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin calls ViewDataBinding with the layout_input_msg resource id
 * and casts the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutInputMsgBinding extends ViewDataBinding {
    public final CheckBox ckBtn;
    public final EditText inputEdit;
    public final ImageView inputSend;

    /**
     * Only subclasses construct this; they must pass the views in check box, edit field, send
     * image order, and the local field count goes straight to ViewDataBinding.
     */
    protected LayoutInputMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox ckBtn, EditText inputEdit, ImageView inputSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ckBtn = ckBtn;
        this.inputEdit = inputEdit;
        this.inputSend = inputSend;
    }

    /**
     * When attachToRoot is true, the inflated root is added to root; when false, root only
     * supplies layout parameters.
     */
    public static LayoutInputMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutInputMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutInputMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_input_msg, root, attachToRoot, bindingComponent);
    }
    public static LayoutInputMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutInputMsgBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return (LayoutInputMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_input_msg, null, false, bindingComponent);
    }
    public static LayoutInputMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutInputMsgBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view instead of inflating a new one; the view is expected to be the
        // root of layout_input_msg, and the returned binding is cast to this type.
        return (LayoutInputMsgBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_input_msg);
    }
}
