/*
 * Holds the seven views of the bill item layout (two dividers, three icons and two text views) and
 * offers static factories that inflate that layout or bind an existing view of it. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated longer forms.
 * Those pass the bill item layout id to ViewDataBinding so the matching concrete class is built.
 * Callers then reach the views through the final public fields, which the constructor fills
 * exactly once.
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

public abstract class LayoutBillItemViewBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView amountText;
    public final View bottomDivider;

    /**
     * Fields are assigned by argument position, not by id, so the implementation must pass views
     * in this order.
     */
    protected LayoutBillItemViewBinding(Object object, View view, int mLocalFieldCount,
                                        View divider, ImageView leftIcon, ImageView centerIcon,
                                        ImageView rightIcon, TextView titleText, TextView amountText,
                                        View bottomDivider) {
        super(object, view, mLocalFieldCount);
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.amountText = amountText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Wraps a view already inflated from the bill item layout, using the default component.
     */
    public static LayoutBillItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters, and the caller must add
     * the root view itself.
     */
    public static LayoutBillItemViewBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBillItemViewBinding bind(@NonNull View view, Object component) {
        // The layout id lets the binder pick the concrete class for this view.
        return (LayoutBillItemViewBinding) bind(component, view, R.layout.layout_bill_item_view);
    }

    @Deprecated
    public static LayoutBillItemViewBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                    boolean attachToRoot, @Nullable Object component) {
        // No cast is needed here because inflateInternal's generic return type supplies it.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_bill_item_view, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not applied at inflation
     * time.
     */
    public static LayoutBillItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBillItemViewBinding inflate(@NonNull LayoutInflater paramLayoutInflater, Object component) {
        return (LayoutBillItemViewBinding) ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_bill_item_view,
                null, false, component);
    }
}
