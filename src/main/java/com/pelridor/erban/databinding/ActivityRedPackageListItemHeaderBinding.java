/*
 * Abstract binding for the activity_red_package_list_item_header layout, exposing its avatar image
 * and five text views as public final fields assigned once in the constructor. The static
 * factories form two groups. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call the library's bind or
 * inflateInternal with this layout id and cast the result to this type. The concrete subclass
 * supplies the views.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityRedPackageListItemHeaderBinding extends ViewDataBinding {

    /**
     * The subclass fills the fields from its slot table: avatar 1, nickname 2, packageNumber 3,
     * wallet 4, receivedCount 5, receivedTotal 6. wallet is declared last even though its slot is
     * 4.
     */
    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.TextView nickname;

    @NonNull
    public final android.widget.TextView packageNumber;

    @NonNull
    public final android.widget.TextView receivedCount;

    @NonNull
    public final android.widget.TextView receivedTotal;

    @NonNull
    public final android.widget.TextView wallet;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * nothing.
     */
    protected ActivityRedPackageListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatar
            , android.widget.TextView nickname
            , android.widget.TextView packageNumber
            , android.widget.TextView receivedCount
            , android.widget.TextView receivedTotal
            , android.widget.TextView wallet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nickname = nickname;
        this.packageNumber = packageNumber;
        this.receivedCount = receivedCount;
        this.receivedTotal = receivedTotal;
        this.wallet = wallet;
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRedPackageListItemHeaderBinding bind(@NonNull View view) {
        // The default component is whatever was last set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRedPackageListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the usual LayoutInflater meaning: when true, the inflated hierarchy is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRedPackageListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for view, and the result
        // is cast to this type.
        return (ActivityRedPackageListItemHeaderBinding) bind(component, view, R.layout.activity_red_package_list_item_header);
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRedPackageListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id and casts the library's result. root may be null when
        // attachToRoot is false.
        return (ActivityRedPackageListItemHeaderBinding) inflateInternal(inflater, R.layout.activity_red_package_list_item_header,
                root, attachToRoot, component);
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRedPackageListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRedPackageListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the root view's layout params are not resolved
        // against any container.
        return (ActivityRedPackageListItemHeaderBinding) inflateInternal(inflater, R.layout.activity_red_package_list_item_header, null, false, component);
    }
}
