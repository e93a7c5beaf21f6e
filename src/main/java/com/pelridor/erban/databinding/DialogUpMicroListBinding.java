/*
 * Declares typed view fields for the dialog_up_micro_list layout, plus static methods that inflate
 * that layout or attach to a view already inflated from it. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin asks
 * ViewDataBinding for a binding of this layout id and casts the result, so the concrete class
 * comes from the library's layout mapping. The protected constructor only stores the views it is
 * given, and the subclass decides which view goes into which field.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogUpMicroListBinding extends ViewDataBinding {

    public final View divider;
    public final DrawableTextView applyButton;
    public final DrawableTextView cancelButton;
    public final FrameLayout buttonContainer;
    public final TextView applyListView;
    /**
     * Typed RecyclerView. DialogUpMicroListBindingImpl fills it from the view with id
     * tv_apply_list, and it fills applyListView from the view with id title.
     */
    public final RecyclerView title;

    /**
     * Parameters arrive by position. Reordering them here means reordering the arguments passed by
     * the subclass.
     */
    protected DialogUpMicroListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, DrawableTextView applyButton, DrawableTextView cancelButton, FrameLayout buttonContainer, TextView applyListView
        , RecyclerView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.buttonContainer = buttonContainer;
        this.applyListView = applyListView;
        this.title = title;
    }

    public static DialogUpMicroListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpMicroListBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with attachToRoot false returns the layout detached, and the
        // layout params on its root view are not resolved against any parent.
        return (DialogUpMicroListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_up_micro_list, null, false, component);
    }

    public static DialogUpMicroListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpMicroListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogUpMicroListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_up_micro_list, root, attachToRoot, component);
    }

    public static DialogUpMicroListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpMicroListBinding bind(View view, Object component) {
        // Fails with a ClassCastException if the library maps this layout id to a binding that is
        // not a DialogUpMicroListBinding.
        return (DialogUpMicroListBinding) ViewDataBinding.bind(component, view, R.layout.dialog_up_micro_list);
    }
}
