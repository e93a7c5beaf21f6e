/*
 * Gives typed access to the views of the VIP price-details list item: a check box, a
 * recommendation image, and text views for days, price and unit price. Callers get an instance in
 * one of two ways: inflate a new view through an inflate overload, or wrap a view that is already
 * inflated with bind. The short overloads fill in the library's default binding component and
 * forward to the overloads that take a component. Those pass the layout resource id to
 * ViewDataBinding, which builds the concrete subclass. The view fields are final and set once in
 * the constructor, so they are ready as soon as a factory method returns.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemVipPriceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imgRecommend;
    @NonNull
    public final TextView txtVipDetailsDay;
    @NonNull
    public final TextView txtVipDetailsPrice;
    @NonNull
    public final TextView txtVipUnitPrice;

    /**
     * Stores views that the concrete subclass has already found in the inflated tree. The local
     * field count goes straight to ViewDataBinding, which sizes its tracking of observable fields
     * from it.
     */
    protected ItemVipPriceDetailsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final CheckBox checkBox, final ImageView imgRecommend, final TextView txtVipDetailsDay, final TextView txtVipDetailsPrice, final TextView txtVipUnitPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imgRecommend = imgRecommend;
        this.txtVipDetailsDay = txtVipDetailsDay;
        this.txtVipDetailsPrice = txtVipDetailsPrice;
        this.txtVipUnitPrice = txtVipUnitPrice;
    }

    @NonNull
    public static ItemVipPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root,
                                                     final boolean attachToRoot) {
        // Supplies the default component, so callers without a custom DataBindingComponent need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipPriceDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root,
                                                     final boolean attachToRoot,
                                                     @Nullable final Object component) {
        // The layout id decides which binding class comes back. When attachToRoot is true, the new
        // view is also added to root.
        return ViewDataBinding.<ItemVipPriceDetailsBinding>inflateInternal(inflater, R.layout.item_vip_price_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemVipPriceDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final Object component) {
        // A null parent with attachToRoot false returns the view detached, so layout params in the
        // XML that depend on a parent are not resolved.
        return ViewDataBinding.<ItemVipPriceDetailsBinding>inflateInternal(inflater, R.layout.item_vip_price_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemVipPriceDetailsBinding bind(@NonNull final View view,
                                                  @Nullable final Object component) {
        // The cast holds only for a view inflated from this same layout, because the layout id
        // picks the class that is returned.
        return (ItemVipPriceDetailsBinding) bind(component, view, R.layout.item_vip_price_details);
    }
}
