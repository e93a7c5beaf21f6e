package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

/**
 * Binding for nim_message_item_complete_info: a container with a text, an icon and a line view.
 */
public abstract class NimMessageItemCompleteInfoBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView completeText;
    public final ImageView signIcon;
    public final View lineView;

    /**
     * Parameter order (container, signIcon, completeText, lineView) differs from field order. The
     * implementing constructor must follow the parameters.
     */
    protected NimMessageItemCompleteInfoBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView, TextView textView, View view2) {
        super(obj, view, i);
        this.container = frameLayout;
        this.signIcon = imageView;
        this.completeText = textView;
        this.lineView = view2;
    }

    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag. When it is false, viewGroup only supplies layout params
        // for the root.
        return (NimMessageItemCompleteInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_complete_info, viewGroup, z, obj);
    }

    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemCompleteInfoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the root's layout_ attributes are not resolved against a container.
        return (NimMessageItemCompleteInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.nim_message_item_complete_info, null, false, obj);
    }

    public static NimMessageItemCompleteInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NimMessageItemCompleteInfoBinding bind(View view, Object obj) {
        return (NimMessageItemCompleteInfoBinding) ViewDataBinding.bind(obj, view, R.layout.nim_message_item_complete_info);
    }
}
