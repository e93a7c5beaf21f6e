/*
 * Gives typed access to the views of the VIP renewal-details item: the root container, a check
 * box, a recommendation image, and five text views for coin price, days, old price, price and unit
 * price. An instance comes either from inflating the layout or from wrapping an existing view with
 * bind. The overloads without a component pass the library default to the deprecated overloads.
 * Those call into ViewDataBinding with the layout resource id, and it returns the concrete
 * subclass. Every field is final and set once by the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemVipRenewDetailsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imgRecommend;
    /**
     * Unlike the other fields, this holds the layout's outermost container itself. Callers can
     * therefore reach the root through a typed field as well as through getRoot().
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvPriceCoin;
    @NonNull
    public final TextView txtDays;
    @NonNull
    public final TextView txtOldPrice;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtUnitPrice;

    /**
     * Receives views that the subclass has already looked up and cast. The argument order must
     * match the field order the subclass passes, or views land in the wrong fields.
     */
    protected ItemVipRenewDetailsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final CheckBox checkBox, final ImageView imgRecommend, final RelativeLayout rootLayout, final TextView tvPriceCoin, final TextView txtDays, final TextView txtOldPrice, final TextView txtPrice, final TextView txtUnitPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imgRecommend = imgRecommend;
        this.rootLayout = rootLayout;
        this.tvPriceCoin = tvPriceCoin;
        this.txtDays = txtDays;
        this.txtOldPrice = txtOldPrice;
        this.txtPrice = txtPrice;
        this.txtUnitPrice = txtUnitPrice;
    }

    @NonNull
    public static ItemVipRenewDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root,
                                                     final boolean attachToRoot) {
        // Fills in the default binding component so callers can leave it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipRenewDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Creates a detached view, since this overload has no parent or attach flag.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipRenewDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipRenewDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup root,
                                                     final boolean attachToRoot,
                                                     @Nullable final Object component) {
        // The layout resource id selects the binding class. With attachToRoot true, the inflated
        // view is also added to root.
        return ViewDataBinding.<ItemVipRenewDetailsBinding>inflateInternal(inflater, R.layout.item_vip_renew_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemVipRenewDetailsBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final Object component) {
        // Passing no parent and false means the returned view is not attached, and
        // parent-dependent layout params from the XML stay unresolved.
        return ViewDataBinding.<ItemVipRenewDetailsBinding>inflateInternal(inflater, R.layout.item_vip_renew_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemVipRenewDetailsBinding bind(@NonNull final View view,
                                                  @Nullable final Object component) {
        // Works only on a view inflated from this layout, because the layout id decides the class
        // of the returned object and the cast depends on it.
        return (ItemVipRenewDetailsBinding) bind(component, view, R.layout.item_vip_renew_details);
    }
}
