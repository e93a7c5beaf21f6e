/*
 * Provides typed access to the dating card number layout: an icon and a count text. Static
 * factories inflate that layout or bind a view already inflated from it. Each shorter overload
 * fills in DataBindingUtil's default component and calls a longer one. The deprecated longer
 * overloads pass the layout id to ViewDataBinding, which returns the concrete binding. Both view
 * fields are final and assigned once in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutDatingCardNumViewBinding extends ViewDataBinding {

    public final ImageView cardIcon;
    public final TextView cardNumText;

    /**
     * The icon comes before the text here, and the implementation passes its slots in that order.
     */
    protected LayoutDatingCardNumViewBinding(Object object, View view, int mLocalFieldCount,
                                             ImageView cardIcon, TextView cardNumText) {
        super(object, view, mLocalFieldCount);
        this.cardIcon = cardIcon;
        this.cardNumText = cardNumText;
    }

    /**
     * Wraps a view already inflated from the dating card number layout.
     */
    public static LayoutDatingCardNumViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to viewGroup. False makes viewGroup serve only for
     * layout parameters.
     */
    public static LayoutDatingCardNumViewBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDatingCardNumViewBinding bind(@NonNull View view, Object component) {
        // The layout id lets the binder choose the concrete class.
        return (LayoutDatingCardNumViewBinding) bind(component, view, R.layout.layout_dating_card_num_view);
    }

    @Deprecated
    public static LayoutDatingCardNumViewBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                         boolean attachToRoot, @Nullable Object component) {
        // No cast is needed because inflateInternal returns a generic binding type.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_dating_card_num_view, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates unattached with no parent, so the root's XML layout parameters are not applied yet.
     */
    public static LayoutDatingCardNumViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDatingCardNumViewBinding inflate(@NonNull LayoutInflater paramLayoutInflater, Object component) {
        return (LayoutDatingCardNumViewBinding) ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_dating_card_num_view,
                null, false, component);
    }
}
