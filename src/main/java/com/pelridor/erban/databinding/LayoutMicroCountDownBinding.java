/*
 * Declares a binding that holds one text view of the micro count-down layout, along with static
 * factories that inflate layout_micro_count_down or wrap a view already inflated. The short
 * overloads fill in DataBindingUtil's default component and call the deprecated versions. Those
 * versions call ViewDataBinding and cast the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutMicroCountDownBinding extends ViewDataBinding {
    public final TextView countDownText;

    /**
     * The subclass supplies the count-down text view; the local field count goes straight up to
     * ViewDataBinding.
     */
    protected LayoutMicroCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countDownText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownText = countDownText;
    }

    /**
     * With attachToRoot true, the root is added to root; with false, root only supplies layout
     * parameters.
     */
    public static LayoutMicroCountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMicroCountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutMicroCountDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_micro_count_down, root, attachToRoot, bindingComponent);
    }
    public static LayoutMicroCountDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMicroCountDownBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the caller must add the root to a view tree.
        return (LayoutMicroCountDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_micro_count_down, null, false, bindingComponent);
    }
    public static LayoutMicroCountDownBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMicroCountDownBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view; the cast assumes ViewDataBinding returns a binding made for
        // layout_micro_count_down.
        return (LayoutMicroCountDownBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_micro_count_down);
    }
}
