/*
 * Gives typed access to the single content TextView of the layout_charge_filpper_item layout.
 * Static factories either inflate that layout or bind a view made from it. The overloads without a
 * component pass DataBindingUtil's default. The deprecated overloads pass the layout id to
 * ViewDataBinding, which returns the concrete binding for it.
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

public abstract class LayoutChargeFilpperItemBinding extends ViewDataBinding {

    public final TextView contentText;

    /**
     * The TextView comes in as a constructor argument and stays fixed for the binding's lifetime.
     */
    protected LayoutChargeFilpperItemBinding(Object object, View view, int mLocalFieldCount,
                                             TextView contentText) {
        super(object, view, mLocalFieldCount);
        this.contentText = contentText;
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static LayoutChargeFilpperItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is true the item is added to viewGroup at once; otherwise viewGroup only
     * supplies layout parameters.
     */
    public static LayoutChargeFilpperItemBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChargeFilpperItemBinding bind(@NonNull View view, Object component) {
        // The layout id picks the concrete binding for the view.
        return (LayoutChargeFilpperItemBinding) bind(component, view, R.layout.layout_charge_filpper_item);
    }

    @Deprecated
    public static LayoutChargeFilpperItemBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                         boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_charge_filpper_item, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates unattached and without a parent, via the component overload below.
     */
    public static LayoutChargeFilpperItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChargeFilpperItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, Object component) {
        return (LayoutChargeFilpperItemBinding) ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_charge_filpper_item,
                null, false, component);
    }
}
