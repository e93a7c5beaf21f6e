/*
 * Gives typed access to the empty-state item of the visitor record list, which holds a text view
 * and a button, both tied to becoming a VIP. Callers obtain an instance by inflating the layout or
 * by binding an inflated view. The overloads without a component supply the library default and
 * forward to the deprecated overloads, which pass the layout resource id to ViewDataBinding. The
 * two view fields are final and filled once in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemVisitorRecordEmptyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnBecomeVip;
    @NonNull
    public final AppCompatTextView tvBecomeVip;

    /**
     * Keeps the two views that the subclass located. The local field count is handed to
     * ViewDataBinding for its observable-field tracking.
     */
    protected ItemVisitorRecordEmptyBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatButton btnBecomeVip, final AppCompatTextView tvBecomeVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBecomeVip = btnBecomeVip;
        this.tvBecomeVip = tvBecomeVip;
    }

    @NonNull
    public static ItemVisitorRecordEmptyBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root,
                                                        final boolean attachToRoot) {
        // Adds the default binding component and forwards the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorRecordEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        // Forwards with the default component. The overload it reaches inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorRecordEmptyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVisitorRecordEmptyBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root,
                                                        final boolean attachToRoot,
                                                        @Nullable final Object component) {
        // Inflates this item's layout by resource id. When attachToRoot is true, the result is
        // also added to root.
        return ViewDataBinding.<ItemVisitorRecordEmptyBinding>inflateInternal(inflater, R.layout.item_visitor_record_empty, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemVisitorRecordEmptyBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final Object component) {
        // The view is returned unattached, so parent-dependent layout params in the XML are not
        // resolved.
        return ViewDataBinding.<ItemVisitorRecordEmptyBinding>inflateInternal(inflater, R.layout.item_visitor_record_empty, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemVisitorRecordEmptyBinding bind(@NonNull final View view,
                                                     @Nullable final Object component) {
        // The view must come from this same layout, because the layout id chooses the class that
        // the cast expects.
        return (ItemVisitorRecordEmptyBinding) bind(component, view, R.layout.item_visitor_record_empty);
    }
}
