/*
 * Declares the four TextViews of the share layout, plus static factories that either inflate the
 * layout or wrap a view already inflated from it. Each short overload supplies DataBindingUtil's
 * default component and delegates to a longer deprecated one. The longer ones hand the layout id
 * to ViewDataBinding.bind or inflateInternal, which build the concrete subclass. The fields are
 * final and set once in the constructor, so a binding keeps the views it was built over.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutBaseShareBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * mLocalFieldCount is how many observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected LayoutBaseShareBinding(Object object, View view, int mLocalFieldCount,
                                     TextView firstText, TextView secondText, TextView thirdText,
                                     TextView fourthText) {
        super(object, view, mLocalFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Wraps an existing view of the share layout using the default component.
     */
    public static LayoutBaseShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to viewGroup. With false, viewGroup only
     * supplies layout parameters and the caller adds the view.
     */
    public static LayoutBaseShareBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBaseShareBinding bind(@NonNull View view, Object component) {
        // The layout id selects which concrete binding class is built for the view.
        return (LayoutBaseShareBinding) bind(component, view, R.layout.layout_base_share);
    }

    @Deprecated
    public static LayoutBaseShareBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_base_share, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload below.
     */
    public static LayoutBaseShareBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBaseShareBinding inflate(@NonNull LayoutInflater paramLayoutInflater, Object component) {
        return (LayoutBaseShareBinding) ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_base_share,
                null, false, component);
    }
}
