/*
 * Declares the view references for the dialog_city_wheel layout and the static entry points that
 * inflate or bind it. The short overloads fill in DataBindingUtil's default component and forward
 * to the overloads that take an explicit component. Those call the ViewDataBinding helpers with
 * this layout's id and cast the result. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.wheel.WheelCityPicker;

public abstract class DialogCityWheelBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final WheelCityPicker cityPicker;
    public final TextView curCityText;
    public final TextView enterText;
    public final TextView titleText;

    /**
     * Parameters arrive in the order title, cancel, current city, enter, picker, which differs
     * from the field order above. Subclasses must pass the views in exactly this sequence, because
     * four of them share the TextView type and a swap would not fail to compile.
     */
    protected DialogCityWheelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView cancelText, TextView curCityText, TextView enterText, WheelCityPicker cityPicker) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.cityPicker = cityPicker;
        this.curCityText = curCityText;
        this.enterText = enterText;
        this.titleText = titleText;
    }

    public static DialogCityWheelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Ends in the overload that passes a null parent and false for attaching, so the caller must
     * add the returned root to a hierarchy itself.
     */
    public static DialogCityWheelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCityWheelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCityWheelBinding bind(View view, Object component) {
        // The cast assumes that the view was inflated from dialog_city_wheel.
        return (DialogCityWheelBinding)bind(component, view, R.layout.dialog_city_wheel);
    }

    @Deprecated
    public static DialogCityWheelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogCityWheelBinding)inflateInternal(inflater, R.layout.dialog_city_wheel, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogCityWheelBinding inflate(LayoutInflater inflater, Object component) {
        return (DialogCityWheelBinding)inflateInternal(inflater, R.layout.dialog_city_wheel, (ViewGroup)null, false, component);
    }
}
