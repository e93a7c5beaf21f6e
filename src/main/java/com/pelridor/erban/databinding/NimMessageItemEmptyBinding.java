package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

/**
 * Binding for nim_message_item_empty, whose only exposed view is emptyText.
 */
public abstract class NimMessageItemEmptyBinding extends ViewDataBinding {
    public final DrawableTextView emptyText;

    protected NimMessageItemEmptyBinding(Object obj, View view, int i, DrawableTextView drawableTextView) {
        super(obj, view, i);
        this.emptyText = drawableTextView;
    }

    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag. When it is false, viewGroup only supplies layout params
        // for the root.
        return (NimMessageItemEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_empty, viewGroup, z, obj);
    }

    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemEmptyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the root's layout_ attributes are not resolved against a container.
        return (NimMessageItemEmptyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_empty, null, false, obj);
    }

    public static NimMessageItemEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the binding component; the one-argument overload passes the default one.
     */
    @Deprecated
    public static NimMessageItemEmptyBinding bind(View view, Object obj) {
        return (NimMessageItemEmptyBinding) ViewDataBinding.bind(obj, view, R.layout.nim_message_item_empty);
    }
}
