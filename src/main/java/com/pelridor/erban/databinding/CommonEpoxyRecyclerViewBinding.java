/*
 * Typed handle for the common_epoxy_recycler_view layout that pairs an EpoxyRecyclerView with an
 * AppCompatTextView field named emptyDataTextView. Callers get it through the inflate and bind
 * factories. These forward to ViewDataBinding with R.layout.common_epoxy_recycler_view, using the
 * default component when none is given.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.minevo.mobile.R;

public abstract class CommonEpoxyRecyclerViewBinding extends ViewDataBinding {
    /**
     * Epoxy's RecyclerView subclass, so the layout view that fills this slot must be an
     * EpoxyRecyclerView or the implementation's cast throws ClassCastException.
     */
    public final EpoxyRecyclerView epoxyRecyclerView;
    /**
     * The implementation fills this field from the view with id tv_data_empty, so the field name
     * and the layout id differ.
     */
    public final AppCompatTextView emptyDataTextView;

    protected CommonEpoxyRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EpoxyRecyclerView epoxyRecyclerView
        , AppCompatTextView emptyDataTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.emptyDataTextView = emptyDataTextView;
    }

    /**
     * Delegates using DataBindingUtil.getDefaultComponent() as the component.
     */
    public static CommonEpoxyRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonEpoxyRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CommonEpoxyRecyclerViewBinding>inflateInternal(inflater, R.layout.common_epoxy_recycler_view, root, attachToRoot, component);
    }

    public static CommonEpoxyRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonEpoxyRecyclerViewBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return ViewDataBinding.<CommonEpoxyRecyclerViewBinding>inflateInternal(inflater, R.layout.common_epoxy_recycler_view, null, false, component);
    }

    public static CommonEpoxyRecyclerViewBinding bind(View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonEpoxyRecyclerViewBinding bind(View view, Object component) {
        return (CommonEpoxyRecyclerViewBinding)bind(component, view, R.layout.common_epoxy_recycler_view);
    }
}
